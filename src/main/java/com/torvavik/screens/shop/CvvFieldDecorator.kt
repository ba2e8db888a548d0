/*
 * Provides a text field decoration box that shows a "CVV" hint while the shared text is blank,
 * then draws the field.
 */
package com.torvavik.screens.shop

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class CvvFieldDecorator(
    private val cardCvv: MutableState<String>
) {
    @Composable
    fun Decorate(innerTextField: @Composable () -> Unit) {
        // Placeholder shown while the field is blank
        if (cardCvv.value.isBlank()) Text(text = "CVV")
        innerTextField()
    }
}
