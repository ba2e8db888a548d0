/*
 * Wraps one album label in a Text at 17sp with normal weight and the app's sans font, and calling
 * the instance as a function emits it.
 */
package com.torvavik.screens.lanvaro.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts

class AlbumLabelText(private val label: String) {
    @Composable
    operator fun invoke() {
        Text(
            text = label,
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.sansFamily
        )
    }
}
