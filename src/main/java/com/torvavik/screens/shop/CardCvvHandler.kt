/*
 * Used as a String-to-Unit callback, each call stores the given CVV text in the shared Compose
 * state.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState

class CardCvvHandler(
    private val cvvState: MutableState<String>
) : Function1<String, Unit> {
    override operator fun invoke(cardCvv: String) {
        cvvState.value = cardCvv
    }

}
