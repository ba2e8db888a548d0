package com.torvavik.screens.shop

import kotlinx.coroutines.delay
import r1.z1_2

// Clears the loading flag after a short delay.
internal class ResetLoadingAction(
    private val loadingState: z1_2<Boolean>,
) {
    suspend operator fun invoke() {
        // The reset happens only after this 100 ms wait. If the calling coroutine is cancelled
        // during the wait, the flag is never cleared.
        delay(100)
        Cart.setLoading(loadingState, false)
    }
}
