package app.design.fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.app.sploot.R

object AppFonts {
    /**
     * Compose picks a file by the requested weight. Weights not listed fall back to the closest
     * one.
     */
    val sansFamily: FontFamily = FontFamily(
        Font(R.font.apercu_regular_pro, FontWeight.Normal),
        Font(R.font.apercu_medium_pro, FontWeight.Medium),
        Font(R.font.apercu_bold_pro, FontWeight.Bold),
        Font(R.font.apercu_pro_black, FontWeight.Black),
    )
    val verveineFamily: FontFamily = FontFamily(
        Font(R.font.verveine, FontWeight.Normal)
    )
}
