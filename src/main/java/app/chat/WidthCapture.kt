/*
 * Layout callback that stores the measured width of a composable into shared state so that other
 * code can read it.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class WidthCapture(
    private val widthState: MutableState<Int>,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(
        coordinates: LayoutCoordinates,
    ) {
        // LayoutCoordinates.size is in pixels, not dp.
        val width = coordinates.size.width
        // Writing to the state causes readers of it to recompose whenever the width changes.
        widthState.value = width
    }
}
