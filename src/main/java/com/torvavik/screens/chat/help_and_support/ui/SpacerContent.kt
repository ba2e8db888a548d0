/*
 * Composable item that adds horizontal spacers whose widths depend on two visibility checks and on
 * the measured width held in widthState.
 */
package com.torvavik.screens.chat.help_and_support.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Trailing spacer of the chat list, sized by the measured bottom content
class SpacerContent(
  private val hasMessagesState: MutableState<Boolean>,
  private val showSpacerState: MutableState<Boolean>,
  private val widthState: MutableState<Dp>
) {
  @Composable
  fun LazyItemScope.invoke() {
    // Chat visible gives only the measured spacer; chat hidden but form visible gives the measured
    // spacer plus 40 dp; neither gives only 40 dp.
    if (TorvavikSupportActivity.isChatVisible(hasMessagesState) || TorvavikSupportActivity.isFormVisible(showSpacerState)) {
      Spacer(modifier = Modifier.width(widthState.value))
    }
    if (!TorvavikSupportActivity.isChatVisible(hasMessagesState)) {
      Spacer(modifier = Modifier.width(40.dp))
    }
  }
}
