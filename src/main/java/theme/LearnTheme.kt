package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/** The chapter pager's page indicator: a dim pill, with the current chapter's dot in the accent colour. */
val IndicatorBackground = Color(0x66000000)
val IndicatorSelected = AppColors.accent

/** The typewriter face of a chapter's title and text. */
val CODEFONT: FontFamily = FontFamily.Monospace

/** The body font under the name most composables import it by. */
val appFontFamily: FontFamily get() = AppFontFamily
