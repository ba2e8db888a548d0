package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.design.fonts.AppFonts

/** The app's body font, the sans family of [AppFonts]. */
@get:JvmName("getAppFontFamilyAlias")
val AppFontFamily: FontFamily get() = AppFonts.sansFamily
val appFontFamily: FontFamily get() = AppFonts.sansFamily

val BrandBlue = Color(0xFF1565C0)
val Red2 = Color(0xFFD32F2F)

/** The user's own chat bubble; light, so its dark text reads. */
val UserBubbleColor = Color(0xFFFDF1E9)
val SearchFieldBackground = Color(0xFFF4F4F4)
