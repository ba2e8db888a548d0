/*
 * Decoration for the expiry field that shows a hint while empty, then draws the field.
 */
package app.shop.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun ExpiryPlaceholder(
    expiryState: MutableState<String>,
    innerTextField: @Composable () -> Unit
) {
    // Whitespace-only input also counts as blank and keeps the hint visible.
    if (expiryState.value.isBlank()) {
        Text("Valid Through (MM/YY)")
    }

    innerTextField()

}
