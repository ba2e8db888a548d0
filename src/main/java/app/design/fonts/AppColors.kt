/*
 * Holds the app's colour constants as vals of an object, as top-level vals and as three small
 * objects, all fixed at load and read directly by composables. Many names share one value, such as
 * accent, Accent, actionColor, buttonBackground and AccentColor, but each is its own constant, so
 * changing a colour means changing every name that should follow it.
 */
package app.design.fonts

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The app's colours, by the role each one plays on a screen. Orange is the brand and the
 * accent; navy is the primary; green says done or active, red cancelled or live.
 */
object AppColors {
    val accent = Color(0xFFEF7123)
    /**
     * Without this JvmName, accent and Accent would both compile to a getAccent getter and clash
     * on the JVM.
     */
    @get:JvmName("getAccentAlias")
    val Accent = Color(0xFFEF7123)
    val actionColor = Color(0xFFEF7123)
    val iconAccent = Color(0xFFEF7123)
    val stepBadge = Color(0xFFEF7123)
    val avatarBorder = Color(0xFFEF7123)
    val highlight = Color(0xFFE79B37)
    val primary = Color(0xFF003153)
    val accentGreen = Color(0xFF2E7D32)
    val statusActive = Color(0xFF2E7D32)
    val confirmation = Color(0xFF2E7D32)
    val cancelledColor = Color(0xFFD32F2F)
    val liveColor = Color(0xFFD32F2F)
    val black = Color.Black
    val bodyText = Color(0xFF242424)
    /**
     * primaryNeutral05, secondaryText, textSecondary, iconTint, arrowTint, secondaryTextColor and
     * DesignTokens.iconTint all hold this one value.
     */
    val primaryNeutral05 = Color(0xFF616161)
    val secondaryText = Color(0xFF616161)
    val textSecondary = Color(0xFF616161)
    val mutedText = Color(0xFF909090)
    val linkColor = Color(0xFF1565C0)
    val iconTint = Color(0xFF616161)
    val arrowTint = Color(0xFF616161)
    val buttonColor = Color(0xFFEF7123)
    val buttonBackground = Color(0xFFEF7123)
    val buttonContent = Color.White
    val buttonDisabled = Color(0xFFBDBDBD)
    val ratingBarFill = Color(0xFFFFC107)
    /**
     * EventTagsItem fills a selected chip with this value; app.design.AppColors.chipBackground
     * holds a different one, the value of letterBackground and AppStyles.digitChip here.
     */
    val chipBackground = Color(0xFFFDF1E9)
    val letterBackground = Color(0xFF8D4011)
    val coinChip = Color(0xFFFFF2D4)
    val noticeBackground = Color(0xFFFFF2D4)
    val headerBackground = Color(0xFFFFF6ED)
    val background = Color.White
    val divider = Color(0xFFE0E0E0)
    val cardBorder = Color(0xFFE0E0E0)
    val borderColor = Color(0xFFE0E0E0)
}

/**
 * These top-level vals are read without an object prefix and repeat values held by members of
 * AppColors.
 */
val AccentColor = Color(0xFFEF7123)
val ButtonColor = Color(0xFFEF7123)
val SuccessColor = Color(0xFF2E7D32)
val PrussianBlue = Color(0xFF003153)
val Gray = Color(0xFF909090)
val secondaryTextColor = Color(0xFF616161)
val labelTextColor = Color(0xFF242424)
val starTint = Color(0xFFFFC107)
val imageBorderColor = Color(0xFFE0E0E0)
val ScreenBackground = Color(0xFFF9F9F9)
val TokenChipBackground = Color(0xFFFFF2D4)
val CoinChipBackground = Color(0xFFFFF2D4)

object DesignTokens {
    val iconTint = Color(0xFF616161)
}

object AppStyles {
    val digitChip = Color(0xFF8D4011)
}

object AppBrushes {
    /**
     * The gradient runs from the accent value to the highlight value; with no start or end given,
     * Brush.linearGradient spans the drawn area from its top-left to its bottom-right corner.
     */
    val accent: Brush = Brush.linearGradient(listOf(Color(0xFFEF7123), Color(0xFFE79B37)))
}
