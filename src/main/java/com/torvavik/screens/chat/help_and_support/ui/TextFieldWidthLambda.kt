package com.torvavik.screens.chat.help_and_support.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

// Converts the measured size of the text field to Dp and stores it
class TextFieldWidthLambda(
  private val density: Density,
  private val widthState: MutableState<Dp>
) : Function1<IntSize, Unit> {
  /**
   * Same conversion as WidthToDpLambda: width only, e.g. 540 px at density 3 is 180.dp.
   */
  override fun invoke(intSize: IntSize) {
    widthState.value = with(density) { intSize.width.toDp() }
  }
}
