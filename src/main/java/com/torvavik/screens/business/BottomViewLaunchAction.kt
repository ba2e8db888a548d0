/*
 * Wraps a suspend animation as a plain callback: each call launches a coroutine in the given scope
 * that animates the stored index to 0f.
 */
package com.torvavik.screens.business

import animation.AnimationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BottomViewLaunchAction(private val scope: CoroutineScope, private val animationState: AnimationState, private val index: Int) : () -> Unit {
	override fun invoke() {
		scope.launch {
			animationState.animate(
					index,
					0f
			)
		}
	}
}
