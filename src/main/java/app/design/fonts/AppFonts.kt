/*
 * Holds the app's Compose font families and two colors in one singleton. sansFamily bundles four
 * weights of one typeface, so Compose picks the file by FontWeight. Every alias getter below and
 * every top-level property returns that same sansFamily instance.
 */
package app.design.fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import com.app.sploot.R

object AppFonts {
    val sansFamily: FontFamily = FontFamily(
        Font(R.font.apercu_regular_pro, FontWeight.Normal),
        Font(R.font.apercu_medium_pro, FontWeight.Medium),
        Font(R.font.apercu_bold_pro, FontWeight.Bold),
        Font(R.font.apercu_pro_black, FontWeight.Black),
    )
    val verveineFamily: FontFamily = FontFamily(
        Font(R.font.verveine, FontWeight.Normal)
    )
    val libre_baskerville: FontFamily = FontFamily(Font(R.font.libre_baskerville, FontWeight.Normal))

    // The other names the screens read the sans family under.
    @get:JvmName("getSansFamilyAlias")
    val SansFamily get() = sansFamily
    val fontFamily get() = sansFamily
    val family get() = sansFamily
    val main get() = sansFamily
    val primary get() = sansFamily
    val defaultFamily get() = sansFamily
    val titleFont get() = sansFamily
    val titleFamily get() = sansFamily
    val titleFontFamily get() = sansFamily
    val sansColor = Color(0xFFF4F4F4)
    val iconTint = Color(0xFF616161)
}

/**
 * AppFontFamily and appFontFamily would both compile to getAppFontFamily in the file's facade
 * class, so one of them is renamed here.
 */
@get:JvmName("getAppFontFamilyAlias")
val AppFontFamily: FontFamily get() = AppFonts.sansFamily
val appFontFamily: FontFamily get() = AppFonts.sansFamily
val sansFamily: FontFamily get() = AppFonts.sansFamily
