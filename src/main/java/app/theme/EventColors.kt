package app.theme

import androidx.compose.ui.graphics.Color

/** Background of the event cards' detail blocks. */
val CardBackground = Color(0xFFF6F6F6)

/** Background of the expert row on an event card. */
val ExpertCardBackground = Color(0xFFFFF2D4)

/** Tint of the verified badge beside an expert's name. */
val VerifiedBadgeTint = Color(0xFF1E88E5)

/** The brand orange of accents (icons, the date picker's selection); app.design.fonts holds the same value. */
val AccentColor = app.design.fonts.AccentColor
