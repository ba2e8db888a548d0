package com.torvavik.screens.learn

import app.compose.layout.q1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click-style callback that starts the reel coroutine without blocking the caller.
 */
class ReelLaunchAction(
    private val pager: q1_2,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // The job belongs to scope, so cancelling the scope also cancels it.
        scope.launch {
            OnlyVideoReelCoroutine(pager).run()
        }
    }
}
