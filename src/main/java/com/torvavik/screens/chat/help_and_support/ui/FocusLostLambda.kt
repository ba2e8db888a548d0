/*
 * Keyboard-action callback that ignores its scope and clears focus.
 */
package com.torvavik.screens.chat.help_and_support.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

// Clears the focus on a keyboard action
class FocusLostLambda(
  private val focusManager: FocusManager
) : Function1<KeyboardActionScope, Unit> {
  override fun invoke(keyboardActionScope: KeyboardActionScope) {
    // Unforced, so a focused element that captures focus keeps it.
    focusManager.clearFocus(false)
  }
}
