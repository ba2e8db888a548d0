/*
 * Flips the boolean by reading it through Cart.readState and writing the negation straight to
 * value.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState

class CartToggleAction(
	private val expanded: MutableState<Boolean>
) : Function0<Unit> {

	override fun invoke() {

		expanded.value = !Cart.readState(expanded)

	}
}
