package app.shop.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Decoration content for the UPI ID field: a "UPI ID" placeholder while the entered ID is blank, then the inner
 * text field.
 */
@Composable
fun UpiIdFieldContent(
    upiState: MutableState<String>,
    innerTextField: @Composable () -> Unit
) {
    if (upiState.value.isBlank()) {
        Text("UPI ID")
    }
    innerTextField()
}
