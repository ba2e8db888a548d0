package designsystem

import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The dark scheme of the onboarding screens: the brand orange as primary on a near-black
 * background with light text.
 */
val DarkColorScheme = darkColorScheme(
    primary = Color(0xFFEF7123),
    onPrimary = Color.White,
    secondary = Color(0xFFE79B37),
    background = Color(0xFF121212),
    onBackground = Color(0xFFF4F4F4),
    surface = Color(0xFF1E1E1E),
    onSurface = Color(0xFFF4F4F4),
    onSecondaryContainer = Color(0xFFF4F4F4),
)
