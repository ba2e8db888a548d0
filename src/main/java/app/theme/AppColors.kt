package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The Material 3 role colours of the light and dark schemes (app.home.ui.AppColorSchemes builds
 * them), and a few named colours of single screens. Navy is the primary, brand orange the
 * secondary; text roles stay near-black on light backgrounds and near-white on dark ones.
 */
object AppColors {
    val LightPrimary = Color(0xFF003153)
    val LightOnPrimary = Color.White
    val LightPrimaryContainer = Color(0xFFD2E4F2)
    val LightOnPrimaryContainer = Color(0xFF001D33)
    val LightSecondary = Color(0xFFEF7123)
    val LightOnSecondary = Color.White
    val LightSecondaryContainer = Color(0xFFFDF1E9)
    val LightOnSecondaryContainer = Color(0xFF242424)
    val LightTertiary = Color(0xFFE79B37)
    val LightOnTertiary = Color(0xFF616161)
    val LightTertiaryContainer = Color(0xFFFFF2D4)
    val LightOnTertiaryContainer = Color(0xFF3D2A00)
    val LightBackground = Color.White
    val LightOnBackground = Color(0xFF242424)
    val LightSurface = Color.White
    val LightSurfaceVariant = Color(0xFFF6F6F6)
    val LightOnSurfaceVariant = Color(0xFF616161)
    val LightError = Color(0xFFD32F2F)
    val LightOnError = Color.White
    val LightErrorContainer = Color(0xFFFDE7E7)
    val LightOnErrorContainer = Color(0xFF5F1414)
    val LightOutline = Color(0xFFE0E0E0)

    val DarkPrimary = Color(0xFF9CCAF0)
    val DarkOnPrimary = Color(0xFF00243D)
    val DarkPrimaryContainer = Color(0xFF003153)
    val DarkOnPrimaryContainer = Color(0xFFD2E4F2)
    val DarkSecondary = Color(0xFFFFA36B)
    val DarkOnSecondary = Color(0xFF3A1600)
    val DarkSecondaryContainer = Color(0xFF5A2A0C)
    val DarkOnSecondaryContainer = Color(0xFFF5F5F5)
    val DarkTertiary = Color(0xFFF3C27E)
    val DarkOnTertiary = Color(0xFFBDBDBD)
    val DarkTertiaryContainer = Color(0xFF5C4100)
    val DarkOnTertiaryContainer = Color(0xFFFFF2D4)
    val DarkBackground = Color(0xFF121212)
    val DarkOnBackground = Color(0xFFF5F5F5)
    val DarkSurface = Color(0xFF1E1E1E)
    val DarkSurfaceVariant = Color(0xFF2C2C2C)
    val DarkOnSurfaceVariant = Color(0xFFBDBDBD)
    val DarkError = Color(0xFFEF9A9A)
    val DarkOnError = Color(0xFF5F1414)
    val DarkErrorContainer = Color(0xFF8C1D18)
    val DarkOnErrorContainer = Color(0xFFFDE7E7)
    val DarkOutline = Color(0xFF5E5E5E)

    /** Subtitles and other secondary text. */
    val secondaryText = Color(0xFF616161)
    val loaderColor = Color(0xFFEF7123)
    /** The small bar at the top of a bottom sheet. */
    val sheetHandle = Color(0xFFD9D9D9)
    val optionBorder = Color(0xFFE0E0E0)
    val buttonBackground = Color(0xFFEF7123)
    @get:JvmName("getButtonBackgroundAlias")
    val ButtonBackground = Color(0xFFEF7123)
    /** Dark disc behind a video thumbnail's play icon; callers lower its alpha. */
    val mediaOverlay = Color.Black
    /** Subscription cards: expired in red, expiring soon in amber, the reorder action in green. */
    val expiredAccent = Color(0xFFD32F2F)
    val expiringAccent = Color(0xFFE79B37)
    val reorderAccent = Color(0xFF2E7D32)
}
