package app.shop.ui

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect

/**
 * A horizontally dashed line composable.
 *
 * @param color Dash color.
 * @param strokeWidth Line thickness in pixels.
 * @param on Dash segment length.
 * @param off Gap segment length.
 * @param modifier Layout modifier (should provide width/height).
 */
@Composable
fun DashedLine(
    color: Color = Color.Black,
    strokeWidth: Float = 1f,
    on: Float = 10f,
    off: Float = 5f,
    modifier: Modifier = Modifier
) {
    Canvas(modifier = modifier) {
        // Centred vertically; with a zero-height modifier y is 0 and the line sits on the top
        // edge.
        val y = size.height / 2
        // The dash pattern repeats on, then off: with the defaults 10f and 5f, a 30px width draws
        // two dashes, at 0–10 and 15–25.
        drawLine(
            color = color,
            start = Offset(0f, y),
            end = Offset(size.width, y),
            strokeWidth = strokeWidth,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(on, off), 0f)
        )
    }
}
