/*
 * Size-change callback that stores the measured width in dp and ignores the height.
 */
package com.torvavik.screens.chat.help_and_support.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

// Converts the measured size to Dp and stores it
class WidthToDpLambda(
  private val density: Density,
  private val widthState: MutableState<Dp>
) : Function1<IntSize, Unit> {
  override fun invoke(intSize: IntSize) {
    // toDp divides pixels by density, so 420 px at density 2.625 stores 160 dp.
    widthState.value = with(density) { intSize.width.toDp() }
  }
}
