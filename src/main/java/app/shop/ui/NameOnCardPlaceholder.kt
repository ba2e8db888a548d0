package app.shop.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Decoration content for the card-holder name field: shows a "Name on Card" placeholder
 * while the entered name in [nameState] is blank, followed by the inner text field.
 */
internal class NameOnCardPlaceholder(private val nameState: MutableState<String>) {

    @Composable
    operator fun invoke(
        innerTextField: @Composable () -> Unit
    ) {
        // Whitespace-only input still counts as blank, so the placeholder stays visible.
        if (nameState.value.isBlank()) {
            Text(
                text = "Name on Card"
            )
        }
        // Always drawn, so the field stays editable while the placeholder shows.
        innerTextField()
    }
}
