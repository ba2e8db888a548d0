/*
 * Each call launches a coroutine in the given scope that calls b on the stored view model.
 */
package com.torvavik.screens.learn

import app.compose.layout.q1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReelViewLaunchAction(private val viewModel: q1_2, private val scope: CoroutineScope) :
    () -> Unit {
    override fun invoke() {
        scope.launch {
            viewModel.b()
        }
    }
}
