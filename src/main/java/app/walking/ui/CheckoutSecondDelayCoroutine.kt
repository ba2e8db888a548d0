package app.walking.ui

import app.compose.layout.x5_2
import x10.j0_2

class CheckoutSecondDelayCoroutine(
    val checkoutActions: x5_2
) : suspend (j0_2) -> Unit {
    /**
     * Same body as CheckoutDelayCoroutine; the scope argument is not used.
     */
    override suspend fun invoke(scope: j0_2) {
        this.checkoutActions.e()
    }
}
