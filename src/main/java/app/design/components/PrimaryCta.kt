/*
 * Draws a Material 3 button whose colours come by default from app.design.fonts.AppColors (not the
 * app.design object of the same name), with a rounded shape and a medium 16 sp sans label. The
 * button is always enabled, as no enabled flag is passed, so ButtonDefaults' disabled colours
 * never show.
 */
package app.design.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts

/** The screen's main call to action: a filled button with its label; cornerRadius is in dp. */
@Composable
fun PrimaryCta(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = AppColors.buttonContent,
    containerColor: Color = AppColors.buttonBackground,
    cornerRadius: Int = 12,
) {
    // The Int radius becomes dp here, so the default 12 gives 12.dp corners on all four sides.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius.dp),
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = textColor),
    ) {
        // The explicit color overrides the button's content colour for the label, so textColor
        // takes effect even though it is also passed as contentColor.
        Text(text = text, color = textColor, fontFamily = AppFonts.sansFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp)
    }
}
