/*
 * Shows the given name as a single text label, gray, medium weight, 16sp, in the app font, with
 * 4dp vertical padding.
 */
package app.walking.ui

import androidx.compose.ui.graphics.Color

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts

@Composable
fun LabeledTextButtonContent(name: String) {
    // The gray is a fixed color rather than a theme color, so it stays the same under any color
    // scheme.
    Text(
        modifier = Modifier.padding(vertical = 4.dp),
        text = name,
        color = Color.Gray,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFonts.fontFamily,
    )
}
