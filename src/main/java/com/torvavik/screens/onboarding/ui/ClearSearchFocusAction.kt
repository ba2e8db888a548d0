/*
 * Clears keyboard focus without forcing it when the search field's Done action fires.
 */
package com.torvavik.screens.onboarding.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class ClearSearchFocusAction(private val focus: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) { focus.clearFocus(force = false) }
}
