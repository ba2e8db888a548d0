/*
 * Holds an example-question text as a composable lambda. It uses the same font, size, weight and
 * color as the question sheet's placeholder, so the two look alike.
 */
package app.askdialog

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts

object ExampleComposables {

    val exampleText: @Composable ()->Unit = {
        Text(
            "Eg: Does your dog sleep on the bed?",
            color = Color(0xFF909090),
            fontSize = 15.sp,
            fontFamily = AppFonts.sansFamily,
            fontWeight = FontWeight.Medium
        )
    }

}
