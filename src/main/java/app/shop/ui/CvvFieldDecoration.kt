/*
 * Decorates a CVV text field by drawing a "CVV" label whenever the entered text is blank, and
 * draws the inner field in every case.
 */
package app.shop.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Renders CVV placeholder when blank.
 */
class CvvFieldDecoration(
    private val cvvText: MutableState<String>
) {

    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        if (cvvText.value.isBlank()) {
            Text(
                "CVV"
            )
        }
        innerTextField()
    }
}
