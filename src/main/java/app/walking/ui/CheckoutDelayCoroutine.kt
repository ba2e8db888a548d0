package app.walking.ui

import app.compose.layout.x5_2
import x10.j0_2

class CheckoutDelayCoroutine(
    val checkoutActions: x5_2
) : suspend (j0_2) -> Unit {
    /**
     * The scope argument is unused; the only step is calling e on checkoutActions.
     */
    override suspend fun invoke(scope: j0_2) {
        this.checkoutActions.e()
    }
}
