/*
 * Does the same flip as CartToggleAction: reads through Cart.readState and stores the negated
 * value directly.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState

class CartVisibilityToggle(
	private val expanded: MutableState<Boolean>
) : Function0<Unit> {

	override fun invoke() {

		expanded.value = !Cart.readState(expanded)

	}
}
