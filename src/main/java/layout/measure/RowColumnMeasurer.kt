/*
 * Measures and places a range of row or column children in two steps. measure sizes every child in
 * [startIndex, endIndex), stores the placeables in the shared placeables array and returns the
 * layout sizes with the positions from the arrangement. place then reads those same array slots
 * and positions to put each child on screen. Unweighted children are measured first against the
 * space still free, and weighted children then share what is left in proportion to their weights.
 * place therefore needs an earlier measure over the same range, or its non-null assertions fail.
 */
package layout.measure

import ui.Measurable
import ui.MeasureScope
import ui.Placeable
import unit.Constraints
import unit.Density
import unit.LayoutDirection
import kotlin.math.sign

/** Utility class that performs measuring and placement of the [Row] & [Column] layout. */
class RowColumnMeasurer(
  val orientation: LayoutOrientation,
  val arrangement: Function5<@ParameterName(name = "totalSize") Int, @ParameterName(name = "sizes") IntArray, @ParameterName(name = "layoutDirection") LayoutDirection, @ParameterName(name = "density") Density, @ParameterName(name = "outPositions") IntArray, Unit>,
  val spacing: Float,
  val crossAxisSize: SizeMode,
  val crossAxisAlignment: CrossAxisAlignment,
  val measurables: List<Measurable>,
  val placeables: Array<Placeable?>
) {
  /**
   * Cached parent data of the [measurables].
   */
  val childInfos = Array(measurables.size) { toRowColumnParentData(measurables[it]) }

  /**
   * Gives the size across the main axis: height in a horizontal layout and width otherwise. It
   * shares its name with the crossAxisSize SizeMode property, which measure reads separately.
   */
  fun crossAxisSize(placeable: Placeable): Int {
    return if (orientation == LayoutOrientation.Horizontal) {
      placeable.height
    } else {
      placeable.width
    }
  }

  fun mainAxisSize(placeable: Placeable): Int {
    return if (orientation == LayoutOrientation.Horizontal) {
      placeable.width
    } else {
      placeable.height
    }
  }

  /**
   * Measure children.
   *
   * @param measureScope [MeasureScope] of the layout.
   * @param constraints [Constraints] given to the layout.
   * @param startIndex Start index of the range of the children which should be measured.
   * @param endIndex End (exclusive) index of the range of the children which should be measured.
   */
  fun measure(
    measureScope: MeasureScope,
    constraints: Constraints,
    startIndex: Int,
    endIndex: Int
  ): RowColumnMeasureResult {
    val mainAxisConstraints = OrientationIndependentConstraints(constraints, orientation)

    var totalWeight = 0f
    var weightChildrenCount = 0
    var currentMainAxisOccupied = 0L
    var crossAxisMax = 0
    val spacePx = measureScope.roundToPx(spacing).toLong()
    var spacers = 0
    for (index in startIndex until endIndex) {
      val child = measurables[index]
      val childParentData = childInfos[index]
      val weight = childParentData.weight()
      // Weighted children are only tallied here and are measured in the second pass.
      if (weight > 0f) {
        totalWeight += weight
        ++weightChildrenCount
      } else {
        val mainAxisMax = mainAxisConstraints.maxMainAxis
        // A placeable already in the array is reused. Otherwise the child gets a main-axis min of
        // 0, a max equal to the main-axis space still free (an unbounded max stays unbounded) and
        // a cross-axis min of 0.
        val placeable = placeables[index] ?: child.measure(
          mainAxisConstraints.copy(
            mainAxisMin = 0,
            mainAxisMax = if (mainAxisMax != Int.MAX_VALUE) {
              (mainAxisMax - currentMainAxisOccupied).coerceAtLeast(0L).toInt()
            } else {
              Int.MAX_VALUE
            },
            crossAxisMin = 0
          ).toBoxConstraints(orientation)
        )
        // The gap after this child is capped by the space left. With a max of 100, 80 px occupied,
        // a 15 px child and 8 px spacing, the gap is min(8, 5) = 5, so occupied reaches 100. Only
        // the last child's gap stays in spacers.
        spacers = minOf(
          spacePx.toInt(),
          (mainAxisMax - currentMainAxisOccupied - mainAxisSize(placeable)).coerceAtLeast(0L).toInt()
        )
        currentMainAxisOccupied += mainAxisSize(placeable) + spacers
        crossAxisMax = maxOf(crossAxisMax, crossAxisSize(placeable))
        placeables[index] = placeable
      }
    }
    var weightedSpace = 0
    if (weightChildrenCount == 0) {
      // With no weighted children, the trailing gap of the last measured child is removed, so
      // spacing sits only between children.
      currentMainAxisOccupied -= spacers
    } // drop last spacer
    // Measure children with weight
    if (weightChildrenCount != 0) {
      // Weighted children fill up to the max main size when it is bounded, and otherwise only up
      // to the min.
      val targetSpace =
        if (totalWeight > 0f && mainAxisConstraints.maxMainAxis != Int.MAX_VALUE) {
          mainAxisConstraints.maxMainAxis
        } else {
          mainAxisConstraints.minMainAxis
        }
      val arrangementSpacingTotal = spacePx * (weightChildrenCount - 1)
      val remainingToTarget =
        (targetSpace - currentMainAxisOccupied - arrangementSpacingTotal).coerceAtLeast(0L)
      // This is the space per unit of weight, after unweighted children and the gaps between
      // weighted children (one fewer than their count). For example, 90 px left and a total weight
      // of 3 give 30 px per unit.
      val weightUnitSpace = if (totalWeight > 0f) remainingToTarget / totalWeight else 0f

      var remainder = 0
      // Sums the converted share of every child in the range. leftSize is the difference between
      // that sum and the space actually available, and it is spread below.
      for (i in startIndex until endIndex) {
        remainder += com.google.android.gms.internal.cast.q0.c(childInfos[i].weight() * weightUnitSpace)
      }
      var leftSize = remainingToTarget - remainder
      var spacersWeight = 0

      for (index in startIndex until endIndex) {

        val placeable = placeables[index]
        if (placeable == null) {
          val childData = childInfos[index]
          val weight = childData.weight()
          check(weight > 0) { "All weights <= 0 should have placeables" }
          // Spread the rounding remainder one pixel at a time
          val remainderUnit = leftSize.sign
          leftSize -= remainderUnit
          val targetSpacePositive =
            maxOf(0, com.google.android.gms.internal.cast.q0.c(weight * weightUnitSpace) + remainderUnit)
          // Fill children get an exact main size (min equals max equals the share), and other
          // children may take anything up to the share. The cross axis allows 0 up to the parent's
          // max.
          val placeableT = measurables[index].measure(
            OrientationIndependentConstraints(
              if (childData?.fill != false &&
                targetSpacePositive != Int.MAX_VALUE) {
                targetSpacePositive
              } else { 0 },
              targetSpacePositive,
              0,
              mainAxisConstraints.maxCrossAxis
            ).toBoxConstraints(orientation)
          )
          // Running total of the main sizes of the weighted children measured in this pass.
          spacersWeight = mainAxisSize(placeableT) + spacersWeight
          crossAxisMax = maxOf(crossAxisMax, crossAxisSize(placeableT))
          placeables[index] = placeableT
        }
      }
      // Weighted sizes plus their gaps, clamped between 0 and the main-axis space left after the
      // unweighted children.
      weightedSpace =
        (spacersWeight + arrangementSpacingTotal)
          .coerceIn(0L, mainAxisConstraints.maxMainAxis - currentMainAxisOccupied)
          .toInt()
    }

    val mainAxisLayoutSize = maxOf(
      (currentMainAxisOccupied + weightedSpace).coerceAtLeast(0L).toInt(),
      mainAxisConstraints.minMainAxis
    )
    // Expand fills a bounded cross max. Otherwise the cross size is the largest child cross size,
    // raised to at least the min cross constraint.
    crossAxisMax = if (mainAxisConstraints.maxCrossAxis != Int.MAX_VALUE &&
      crossAxisSize == SizeMode.Expand
    ) {
      mainAxisConstraints.maxCrossAxis
    } else {
      maxOf(crossAxisMax, maxOf(mainAxisConstraints.minCrossAxis, 0))
    }

    // Positions and sizes are indexed relative to startIndex. Every slot in the range is non-null
    // here because one of the two passes filled it.
    val outPositions = IntArray(endIndex - startIndex) { 0 }
    val sizes = IntArray(endIndex - startIndex) { index ->
      mainAxisSize(placeables[index + startIndex]!!)
    }
    arrangement(
      mainAxisLayoutSize,
      sizes,
      measureScope.layoutDirection,
      measureScope,
      outPositions
    )

    return RowColumnMeasureResult(
      crossAxisSize = crossAxisMax,
      mainAxisSize = mainAxisLayoutSize,
      startIndex = startIndex,
      endIndex = endIndex,
      positions = outPositions
    )
  }

  fun place(
    placeableScope: Placeable.PlacementScope,
    measureResult: RowColumnMeasureResult,
    crossAxisOffset: Int,
    layoutDirection: LayoutDirection
  ) {
    for (index in measureResult.startIndex until measureResult.endIndex) {
      val placeable = placeables[index]!!

      // A child's own cross alignment in its parent data overrides the layout default.
      val childCrossAlignment =
        (measurables[index].parentData as? RowColumnParentData)?.crossAxisAlignment
          ?: crossAxisAlignment

      // Aligns within the free cross space, which is the layout cross size minus the child's cross
      // size. Rows always pass Ltr because their cross axis is vertical, and columns pass the real
      // layout direction.
      val crossAxis =
        childCrossAlignment.align(
          (measureResult.crossAxisSize - crossAxisSize(placeable)),
          if (orientation == LayoutOrientation.Horizontal) LayoutDirection.Ltr else layoutDirection,
          placeable
        ) + crossAxisOffset

      if (orientation == LayoutOrientation.Horizontal) {
        placeableScope.place(
          placeable = placeable,
          x = measureResult.positions[index - measureResult.startIndex],
          y = crossAxis,
          zIndex = 0f
        )
      } else {
        placeableScope.place(
          placeable = placeable,
          x = crossAxis,
          y = measureResult.positions[index - measureResult.startIndex],
          zIndex = 0f
        )
      }
    }
  }
}
