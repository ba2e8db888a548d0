/*
 * Paints a bookmark-style card into a DrawScope in three layers, in this order: a rounded fill,
 * white half-lens shapes over the middle of both side edges, and then a stroked outline that
 * traces the same curves. Every measurement comes from a dp constant converted with the scope's
 * density. The notch is centred at half the drawn height. The highlighted flag selects both the
 * fill colour and the outline colour.
 */
package app.shop.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.design.fonts.AppColors

/**
 * Draws a rounded card background with a notch on each side and an outline that follows the notches.
 */
class BookmarkDrawLambda(
    private val highlighted: Boolean
): Function1<DrawScope, Unit> {
    override fun invoke(canvasDrawScope: DrawScope) {
        canvasDrawScope.apply {
            // The sizes are converted inside the scope so they follow the current density; at
            // density 2, for example, the 6dp notchDepth becomes 12px.
            val strokeWidth = 1.dp.toPx()
            val notchDepth = 6.dp.toPx()
            val cornerRadius = 12.dp.toPx()
            val notchCenter = size.height / 2f
            val notchHeight = 8.dp.toPx()

            // Card background
            drawRoundRect(
                color = Color(if (highlighted) 0xFFFBFFF2 else 0XFFFFFFFF),
                size = size,
                cornerRadius = CornerRadius(cornerRadius, cornerRadius)
            )

            // Notches cut into the left and right edges
            val notchTop = notchCenter - notchHeight - notchDepth
            // The notch spans notchHeight plus notchDepth on each side of the centre. With 8dp and
            // 6dp it runs from centre minus 14dp to centre plus 14dp, 28dp in all.
            val notchBottom = notchCenter + notchHeight + notchDepth
            val leftNotchPath = Path().apply {
                moveTo(0f, notchTop)
                // Both control points sit at twice notchDepth. A symmetric cubic reaches three
                // quarters of that offset at its midpoint, so the deepest point is 1.5 times
                // notchDepth, which is 9dp in from the edge.
                cubicTo(notchDepth * 2f, notchTop, notchDepth * 2f, notchBottom, 0f, notchBottom)
                close()

                // This second subpath mirrors the first on the right edge, so one drawPath call
                // fills the notches on both sides.
                moveTo(size.width, notchTop)
                cubicTo(size.width - notchDepth * 2f, notchTop, size.width - notchDepth * 2f, notchBottom, size.width, notchBottom)
                close()
            }

            // The notches are filled white on top of the card rather than clipped out, so they
            // look cut away only where the surrounding surface is white.
            drawPath(leftNotchPath, Color.White)

            // Outline around the card, following the notches
            val outlinePath = Path().apply {
                // The outline is traced clockwise, starting where the top-left corner ends. Each
                // corner is a quadratic curve with its control point at the true corner. The side
                // runs reuse the notch cubics, so the stroke follows the edges of the white
                // shapes.
                moveTo(cornerRadius, 0f)
                lineTo(size.width - cornerRadius, 0f)
                quadraticBezierTo(size.width, 0f, size.width, cornerRadius)
                lineTo(size.width, notchTop)
                cubicTo(size.width - notchDepth * 2f, notchTop, size.width - notchDepth * 2f, notchBottom, size.width, notchBottom)
                lineTo(size.width, size.height - cornerRadius)
                quadraticBezierTo(size.width, size.height, size.width - cornerRadius, size.height)
                lineTo(cornerRadius, size.height)
                quadraticBezierTo(0f, size.height, 0f, size.height - cornerRadius)
                lineTo(0f, notchBottom)
                // The left edge is traced upward, so the control points are reversed compared with
                // the fill path; the curve is the same, drawn in the opposite direction.
                cubicTo(notchDepth * 2f, notchBottom, notchDepth * 2f, notchTop, 0f, notchTop)
                lineTo(0f, cornerRadius)
                quadraticBezierTo(0f, 0f, cornerRadius, 0f)
            }
            // The stroke is centred on the path, so half of its width falls outside the drawn
            // size.
            drawPath(
                path = outlinePath,
                color = if (highlighted) AppColors.highlight else Color.Gray,
                style = Stroke(
                    width = strokeWidth,
                )
            )
        }
    }
}
