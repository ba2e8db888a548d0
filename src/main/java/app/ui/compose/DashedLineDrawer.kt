/*
 * Draw callback that paints one horizontal dashed line along the top edge of the drawing area, in
 * the stored packed color.
 */
package app.ui.compose

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class DashedLineDrawer(private val color: Long,
    private val dashLength: Float,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Gaps equal dashes, so a dashLength of 6f gives 6-pixel dashes separated by 6-pixel gaps,
        // starting with a dash at phase 0.
        val gapLength = dashLength
        val pathEffect = DashPathEffect(floatArrayOf(dashLength, gapLength), 0f).toComposePathEffect()
        // horizontal dashed line across the full width, 0.5dp thick
        scope.drawLine(
            Color(color.toULong()),
            Offset(0f, 0f),
            Offset(scope.size.width, 0f),
            with(scope) { 0.5f.dp.toPx() },
            pathEffect = pathEffect
        )
    }
}
