package theme

import androidx.compose.ui.text.font.FontFamily
import app.design.fonts.AppFonts

/** The app's body font, the sans family of [AppFonts]. */
val AppFontFamily: FontFamily = AppFonts.sansFamily
