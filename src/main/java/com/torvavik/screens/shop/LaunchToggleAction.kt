/*
 * Launches a coroutine in the given scope that flips the product page's visible state through
 * ProductPageToggleCoroutine. The Boolean argument is ignored.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchToggleAction(private val scope: CoroutineScope, private val visibleState: MutableState<Boolean>) :
        Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        scope.launch {
            ProductPageToggleCoroutine(visibleState)(this)
        }
    }

}
