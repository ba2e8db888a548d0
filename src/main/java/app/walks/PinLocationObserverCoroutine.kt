/*
 * Holds a suspend entry point that takes a scope and does nothing.
 */
package app.walks

import kotlinx.coroutines.CoroutineScope

class PinLocationObserverCoroutine {

    suspend fun invoke(scope: CoroutineScope) {
        // Nothing to do.
    }
}
