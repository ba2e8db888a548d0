/*
 * Draws a dashed rounded-rectangle border over the whole draw area. The object is itself a
 * DrawScope function, so it can be passed directly wherever a draw lambda is expected.
 */
package com.torvavik.feature_user_profile.presentation.delete_account_screen

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.drawscope.DrawScope as f_2
import androidx.compose.ui.graphics.drawscope.Stroke
import theme.AppColors

object DashedLineCanvasDrawer : (f_2) -> Unit {
    override fun invoke(drawScope: f_2) {
        // Converting through the scope's density keeps the stroke at 1.5 dp on any screen.
        val strokeWidthPx = with(drawScope) { 1.5f.dp.toPx() }
        // Each dash and each gap is 4 dp. The zero phase makes the pattern start with a dash.
        val pathEffect = (
            PathEffect.dashPathEffect(
                floatArrayOf(
                    with(drawScope) { 4f.dp.toPx() },
                    with(drawScope) { 4f.dp.toPx() },
                ),
                0f,
            )
        )
        val stroke = Stroke(
            width = strokeWidthPx,
            pathEffect = pathEffect,
        )
        // No size or offset is given, so the rectangle fills the scope's size. Its corners curve
        // 12 dp on both axes.
        drawScope.drawRoundRect(
            color = AppColors.dashedBorder,
            cornerRadius = with(drawScope) { CornerRadius(12f.dp.toPx(), 12f.dp.toPx()) },
            style = stroke,
        )
    }
}
