/*
 * Draws a dashed, one-dp outline around the whole draw area, in the primary colour on product
 * pages and black elsewhere.
 */
package app.shop.ui

import androidx.compose.ui.graphics.Color

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import theme.AppColors

class DashedLineDrawer(private val isProductPage: Boolean) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope){

            // The dash array gives 4dp drawn and then 4dp skipped, starting at phase 0.
            drawRect(color = if (isProductPage) AppColors.primary else Color.Black, style = Stroke(width = 1.dp.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 4.dp.toPx()), 0.dp.toPx()))) // dashed rectangle

          }
    }
}
