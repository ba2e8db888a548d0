/*
 * Function object that returns the measurable's minimum intrinsic height for the width passed as
 * size.
 */
package layout.measure

import androidx.compose.ui.layout.IntrinsicMeasurable as IntrinsicMeasureScope

object IntrinsicHeightLambda : Function2<IntrinsicMeasureScope, Int, Int> {
  override fun invoke(
    scope: IntrinsicMeasureScope,
    size: Int
  ): Int {
    return scope.minIntrinsicHeight(size)
  }
}
