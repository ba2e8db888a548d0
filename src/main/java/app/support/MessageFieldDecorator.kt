package app.support

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Decoration box of the reply field: shows a placeholder while the reply is blank.
 */
internal class MessageFieldDecorator(
    private val replyState: MutableState<String>,
) : @Composable (@Composable () -> Unit) -> Unit {

    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // isBlank rather than isEmpty, so a reply of only spaces still shows the placeholder;
        // innerTextField is always emitted.
        if (replyState.value.isBlank()) {
            Text("Type a Message")
        }
        innerTextField()
    }
}
