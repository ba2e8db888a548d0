package app.walking.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts

@Composable
fun LabeledTextButtonContent(name: String) {
    // Vertical padding of 4dp adds 8dp in total to the text height (4 top plus 4 bottom).
    Text(
        modifier = Modifier.padding(vertical = 4.dp),
        text = name,
        color = i2.z_2.c,
        fontSize = 16.sp,
        fontWeight = j3.b0_2.g,
        fontFamily = AppFonts.fontFamily,
    )
}
