/*
 * Decorates a nickname text field. It shows a fixed hint only while the entered nickname is blank,
 * so a value of only spaces still shows the hint, and any visible character hides it.
 */
package app.shop.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class NicknamePlaceholderDecorator(
    private val inputNickName: MutableState<String>
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        if (inputNickName.value.isBlank()) {
            Text("Card Nickname (for easy identification)")
        }
        // The inner field is always drawn after any placeholder.
        innerTextField()
    }
}
