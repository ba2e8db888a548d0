package app.walking.ui

import app.compose.layout.x5_2
import kotlinx.coroutines.CoroutineScope

class CheckoutBranchCoroutine(
    private val controller: x5_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // d() is read once per call, so exactly one of c() or e() runs.
        if (controller.d()) {
            controller.c()
        } else {
            controller.e()
        }
    }
}
