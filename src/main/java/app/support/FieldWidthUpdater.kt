/*
 * Layout callback that copies the measured width, in pixels, into the shared state on every call,
 * so composables that read it see the latest width.
 */
package app.support

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class FieldWidthUpdater(
    private val widthState: MutableState<Int>,
) : Function1<LayoutCoordinates, Unit> {

    override fun invoke(coordinates: LayoutCoordinates) {
        val w = coordinates.size.width
        widthState.value = w
    }
}
