/*
 * Strokes a gray dashed outline around the whole draw area, with dashes and gaps each 4dp long and
 * a 1dp line width.
 */
package app.walking.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

object DashedLineDrawer : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        // Lengths are converted with the DrawScope's own density. At a density of 2, the stroke is
        // 2px wide and each dash and gap is 8px.
        val strokeWidth = p1.run { 1.dp.toPx() }
        val intervals = floatArrayOf(
            p1.run { 4.dp.toPx() },
            p1.run { 4.dp.toPx() }
        )
        val phase = p1.run { 0.dp.toPx() }
        p1.drawRect(
            color = Color.Gray,
            style = Stroke(
                width = strokeWidth,
                pathEffect = PathEffect.dashPathEffect(intervals, phase)
            )
        )
    }
}
