/*
 * Draws a grey dashed outline as a rounded rectangle over the whole draw area, since no size or
 * offset is passed. The stroke is 1.5dp wide, with 4dp dashes, 4dp gaps and 12dp corners.
 */
package com.torvavik.screens.onboarding.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

object DashedDividerDraw : (DrawScope) -> Unit {
    override fun invoke(draw: DrawScope) {
        with(draw) {
            val strokeWidth = 1.5.dp.toPx()
            // Interval lengths are converted to pixels per density; at density 2 this gives 8px
            // dashes, 8px gaps and a 3px stroke, starting at phase 0.
            val pathEffect: PathEffect = PathEffect.dashPathEffect(
                floatArrayOf(4.dp.toPx(), 4.dp.toPx()), 0.dp.toPx()
            )
            val stroke = Stroke(
                width = strokeWidth,
                pathEffect = pathEffect
            )

            drawRoundRect(
                color = Color(0xFFC4C4C4),
                cornerRadius = CornerRadius(
                    12.dp.toPx(),
                    12.dp.toPx()
                ),
                style = stroke
            )
        }
    }
}
