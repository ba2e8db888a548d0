package app.walking.ui

import app.compose.layout.x5_2
import kotlinx.coroutines.CoroutineScope

class PromoSuspendTask(private val flow: x5_2) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Same as CheckoutSuspendTask: the scope is unused and only e is called.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        flow.e()
    }
}
