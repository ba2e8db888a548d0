/*
 * Click callback that sets the shared visibility flag to true, then launches
 * HideAfterDelayCoroutine in scope to clear it again.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CheckoutToggleAction(private val scope: CoroutineScope, private val visible: MutableState<Boolean>) : Function1<Boolean, Unit> {
    /**
     * The Boolean argument is ignored.
     */
    override fun invoke(it: Boolean) {

        visible.value = true

        // Resets the flag after a short delay
        scope.launch(block = HideAfterDelayCoroutine(visible))
    }
}
