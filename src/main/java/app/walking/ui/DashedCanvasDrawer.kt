/*
 * Outlines the whole drawing area with a gray dashed border for use as a DrawScope lambda,
 * converting the dp sizes to pixels through the scope's density.
 */
package app.walking.ui

import androidx.compose.ui.graphics.Color

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

object DashedCanvasDrawer : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // No topLeft or size is passed, so the rectangle covers the full DrawScope size.
        drawScope.drawRect(
            color = Color.Gray,
            style =
                Stroke(
                    width = with(drawScope) { 1.dp.toPx() },
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(
                            with(drawScope) { 4.dp.toPx() },
                            with(drawScope) { 4.dp.toPx() }
                        ),
                        phase = with(drawScope) { 0.dp.toPx() }
                    )
                )
        )
    }
}
