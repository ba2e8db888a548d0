/*
 * Callback that starts a new coroutine in the given scope on every call, running
 * HideAfterDelayEffect with the stored view model and host.
 */
package com.torvavik.screens.learn

import androidx.compose.ui.platform.r3_2
import app.compose.layout.q1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchInScopeAction2(
    private val scope: CoroutineScope,
    private val viewModel: q1_2,
    private val platformHost: r3_2
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = HideAfterDelayEffect(viewModel, platformHost, null))
    }
}
