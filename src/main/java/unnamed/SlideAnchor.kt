package unnamed

import androidx.compose.ui.unit.dp

/** The two resting places of the slide-to-pay thumb. */
enum class Anchor { Start, End }

/** The thumb fills the 56dp track less its 8dp vertical padding. */
val ThumbSize = 40.dp

/** A fling at least this fast settles on the anchor it heads for. */
val SwipeVelocityThreshold = 125.dp
