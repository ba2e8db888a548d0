package app.walks

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import theme.pointerColor

// Fills a triangle with its apex at the top centre and a 20dp wide base along the bottom edge.
object ChevronDrawer : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            drawPath(
                Path().apply {
                    // Example: on a 100px-wide area at density 2, the base runs from x=30 to x=70.
                    moveTo(size.width / 2f, 0f)
                    lineTo(
                        (size.width / 2f) + 10.dp.toPx(),
                        size.height
                    )
                    // The base stays 20dp wide whatever the width. An area narrower than 20dp
                    // makes it overhang both sides.
                    lineTo(
                        (size.width / 2f) - 10.dp.toPx(),
                        size.height
                    )
                    close()
                },
                pointerColor
            )
        }
    }

}
