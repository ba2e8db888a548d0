/*
 * Places one placeable along a single axis chosen by the alignment type: a vertical alignment
 * fixes x at 0 and computes y, and any other alignment fixes y at 0 and computes x.
 */
package layout.measure

import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Vertical
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

class PlaceableLayoutLambda(
  val alignment: Alignment,
  val alignmentBias: Float,
  val offsetStart: Int,
  val maxSize: Int,
  val childSpace: Int,
  val placeable: Placeable,
  val totalHeight: Int
) : Function1<Placeable.PlacementScope, Unit> {
  override operator fun invoke(scope: Placeable.PlacementScope) {
    val isVertical = alignment is Vertical
    val x = when {
      isVertical -> 0
      // A specified bias puts the child at offsetStart, and an unspecified one puts it against the
      // far edge minus childSpace: with maxSize 100, childSpace 10 and width 30, x = 100 - 10 - 30
      // = 60.
      Dp(alignmentBias) != Dp.Unspecified -> offsetStart
      else -> maxSize - childSpace - placeable.width
    }
    val y = when {
      !isVertical -> 0
      Dp(alignmentBias) == Dp.Unspecified -> totalHeight - childSpace - placeable.height
      else -> offsetStart
    }
    with(scope) {
      placeable.place(x = x, y = y)
    }
  }
}
