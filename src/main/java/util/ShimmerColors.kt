package util

import androidx.compose.ui.graphics.Color

/**
 * The gradient stops of the loading placeholders: light grey fading out and back.
 */
val shimmerColors = listOf(
    Color.LightGray.copy(alpha = 0.6f),
    Color.LightGray.copy(alpha = 0.2f),
    Color.LightGray.copy(alpha = 0.6f)
)
