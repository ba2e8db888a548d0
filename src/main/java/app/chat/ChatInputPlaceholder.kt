/*
 * Decoration wrapper for a text field that draws a hint behind the field's inner content while the
 * shared input state is blank.
 */
package app.chat

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ChatInputPlaceholder(
    private val inputText: MutableState<String>,
) : @Composable (@Composable () -> Unit) -> Unit {

    @Composable
    override fun invoke(inner: @Composable () -> Unit) {
        // isBlank treats whitespace-only input as empty too, so "   " still shows the hint.
        if (inputText.value.isBlank()) {
            Text(
                text = "Type a Message",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // The inner field is always drawn after the hint, so the hint sits underneath it and
        // typing stays possible.
        inner()
    }
}
