package widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts

/**
 * The small grey capitals that head a section of a screen, such as "SERVICES INCLUDED".
 */
@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = AppColors.secondaryText,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.sansFamily,
        letterSpacing = 1.sp
    )
}
