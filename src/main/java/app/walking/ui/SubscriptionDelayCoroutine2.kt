package app.walking.ui

import app.compose.layout.x5_2

/**
 * Same body as suspendLoad; it suspends, so call it from a coroutine.
 */
suspend fun subscriptionDelay(state: x5_2) {
    state.c()
}
