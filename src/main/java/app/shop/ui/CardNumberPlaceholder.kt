/*
 * Decoration box for a card number field: it shows a hint while the entered text is empty or
 * whitespace, and draws the real text field in every case.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.material.Text

internal class CardNumberPlaceholder(
    private val cardNumber: MutableState<String>
) {
    @Composable
    operator fun invoke(
        innerTextField: @Composable (() -> Unit)
    ) {
        if (cardNumber.value.isBlank()) {
            Text("Card Number")
        }
        innerTextField()
    }
}
