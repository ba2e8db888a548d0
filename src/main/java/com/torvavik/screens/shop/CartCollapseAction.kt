/*
 * Collapses the cart by writing false into the given state through Cart.writeState.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState

class CartCollapseAction(
	private val state: MutableState<Boolean>
) : Function0<Unit> {

	override fun invoke() {

		Cart.writeState(state, false)

	}
}
