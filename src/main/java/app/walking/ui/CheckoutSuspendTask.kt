package app.walking.ui

import app.compose.layout.x5_2
import kotlinx.coroutines.CoroutineScope

/**
 * The scope argument is ignored; this only calls e on the held flow.
 */
class CheckoutSuspendTask(private val flow: x5_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.e()
    }
}
