/*
 * Text-change callback that stores each typed CVV unchanged in Compose state.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState

class CardCvvInput(private val cvvState: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(cardCvv: String) {
        cvvState.value = cardCvv
    }
}
