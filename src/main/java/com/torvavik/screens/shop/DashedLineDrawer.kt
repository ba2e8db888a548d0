package com.torvavik.screens.shop

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * A DrawScope handler that paints a dashed rounded-rectangle outline (2dp stroke, 4dp dashes and gaps, 12dp corners) in red.
 */
internal object DashedLineDrawer : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Dp sizes are converted with this scope's density, so stroke and dash lengths keep
            // the same dp on any screen. Phase zero starts the pattern on a dash.
            val stroke = Stroke(width = 2.dp.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 4.dp.toPx()), 0.dp.toPx()))
            // The Stroke style draws only the outline and leaves the inside unfilled.
            drawRoundRect(color = Color(4294726997L), cornerRadius = CornerRadius(12.dp.toPx(), 12.dp.toPx()), style = stroke)
        }
    }
}
