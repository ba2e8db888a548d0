/*
 * Each invocation launches its own coroutine in the scope, running LoadNextPageCoroutine over the
 * state; repeated calls are not merged.
 */
package com.torvavik.screens.learn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchInScopeAction(
    private val state: d1.n0_2,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = LoadNextPageCoroutine(state, null))
    }
}
