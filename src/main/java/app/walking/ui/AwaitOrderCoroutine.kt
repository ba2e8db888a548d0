package app.walking.ui

import app.compose.layout.x5_2
import kotlinx.coroutines.CoroutineScope

class AwaitOrderCoroutine(
    private val controller: x5_2,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs controller.c() in the caller's coroutine; the passed scope launches nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        controller.c()
    }
}
