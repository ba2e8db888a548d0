/*
 * Writes each measured layout height in pixels into the shared height state, replacing the
 * previous value.
 */
package app.support

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class SizeCaptureLambda2(private val height: MutableState<Int>) : (LayoutCoordinates) -> Unit {
  override fun invoke(coordinates: LayoutCoordinates) {
    height.value = coordinates.size.height
  }
}
