/*
 * Suspends only as long as the single call on state does.
 */
package com.torvavik.screens.learn

public suspend fun onlyVideoViewReel(state: k1.q1_2) {
    state.c()
}
