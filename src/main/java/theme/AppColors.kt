package theme

import androidx.compose.ui.graphics.Color

/**
 * The app's colours, by the role each one plays on a screen. Orange is the brand and the
 * accent; navy is the primary; text is near-black on light backgrounds, grey when secondary.
 */
object AppColors {
    val accent = Color(0xFFEF7123)
    val accentLight = Color(0xFFFDF1E9)
    val primary = Color(0xFF003153)
    val primaryColor = Color(0xFF003153)
    val secondary = Color(0xFFE79B37)
    val brand = Color(0xFFEF7123)
    val highlight = Color(0xFFE79B37)
    val text = Color(0xFF242424)
    val primaryText = Color(0xFF242424)
    val titleTextColor = Color(0xFF242424)
    val issueTitle = Color(0xFF242424)
    val textSecondary = Color(0xFF616161)
    val secondaryTextColor = Color(0xFF616161)
    val Subtitle = Color(0xFF909090)
    val linkText = Color(0xFF1565C0)
    val clickableText = Color(0xFF1565C0)
    val actionText = Color(0xFFEF7123)
    val inviteText = Color(0xFFEF7123)
    val removeText = Color(0xFFD32F2F)
    val sale = Color(0xFFD32F2F)
    val button = Color(0xFFEF7123)
    val buttonColor = Color(0xFFEF7123)
    val primaryButton = Color(0xFFEF7123)
    val buttonText = Color.White
    val progressColor = Color(0xFFEF7123)
    val loaderColor = Color(0xFFEF7123)
    val progressTrack = Color(0xFFE0E0E0)
    val stepCompleted = Color(0xFF2E7D32)
    val StepCircle = Color(0xFFEF7123)
    val gradientStart = Color(0xFFFFF2D4)
    val divider = Color(0xFFE0E0E0)
    val dividerColor = Color(0xFFE0E0E0)
    val itemBorder = Color(0xFFE0E0E0)
    val cardBorder = Color(0xFFE0E0E0)
    val dashedBorder = Color(0xFF909090)
    val chipBackground = Color(0xFFFDF1E9)
    val chipText = Color(0xFF8D4011)
    val coinChip = Color(0xFFFFF2D4)
    val tokenBackground = Color(0xFFFFF2D4)
    val headerBackground = Color(0xFFFFF6ED)
    val SectionBackground = Color(0xFFFFF6ED)
    val sheetBackground = Color.White
    val sheetHandle = Color(0xFFE0E0E0)
    val handleColor = Color(0xFFE0E0E0)
    val shareBackground = Color(0xFFF4F4F4)
    val reelsBackground = Color.Black
    val videoIconTint = Color.White
    val arrowTint = Color(0xFF616161)
    val tabUnselectedText = Color(0xFF616161)
    val tabSelectedBackground = Color(0xFFEF7123)
    val Unselected = Color(0xFFEF7123)
    val UnselectedText = Color.White
    val SlideTrackStart = Color(0xFFEF7123)
    val SlideTrackEnd = Color(0xFFE79B37)
    val mediaOverlay = Color.Black
}

val PrimaryColor = Color(0xFF003153)
val BorderColor = Color(0xFFE0E0E0)
