/*
 * Holds the gray placeholder text that AskQuestionSheet passes as its TextField placeholder, so it
 * shows only while the question field is empty.
 */
package app.askdialog

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts

object AskQuestionComposables {

    /**
     * A val, so the same lambda instance can be handed to a composable slot parameter each time.
     */
    val promptText: @Composable ()->Unit = {
        Text(
            "What can I feed my 1 month old dog?",
            color = Color(0xFF909090),
            fontSize = 15.sp,
            fontFamily = AppFonts.sansFamily,
            fontWeight = FontWeight.Medium
        )
    }

}
