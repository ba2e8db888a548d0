/*
 * Float callback that does nothing, used where a listener is required.
 */
package com.torvavik.screens.business

object NoOpFloatConsumer : (Float) -> Unit {
	override fun invoke(value: Float) {
	}
}
