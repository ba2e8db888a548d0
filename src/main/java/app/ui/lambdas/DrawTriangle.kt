package app.ui.lambdas

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.design.fonts.AppBrushes

// Fills a triangle whose apex sits at the top centre and whose base spans 10dp each side at the bottom.
object DrawTriangle : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val triangle = Path().apply {
            moveTo(drawScope.size.width / 2, 0f)
            // Base is a fixed 20dp wide, not scaled to size: at density 2 that is 40px, and it
            // overflows narrower areas.
            lineTo(drawScope.size.width / 2 + with(drawScope) { 10.dp.toPx() }, drawScope.size.height)
            lineTo(drawScope.size.width / 2 - with(drawScope) { 10.dp.toPx() }, drawScope.size.height)
            close()
        }
        // No style is given, so the path is filled.
        drawScope.drawPath(
            path = triangle,
            brush = AppBrushes.accent
        )
    }
}
