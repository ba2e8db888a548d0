package app.shop.ui

import androidx.compose.runtime.MutableState

class CardNumberChangeHandler(
    private val cardNumberState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(cardNumber: String) {
        // Stores the text exactly as typed, like the other card fields.
        cardNumberState.value = cardNumber
    }
}
