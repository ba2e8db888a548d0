package app.walking.ui

internal class CheckoutObserverSuspendLambda(
    private val scope: k1.x5_2,
) {
    /**
     * Forwards to scope with no handling, so exceptions reach the caller.
     */
    suspend fun invokeSuspend() {
        scope.c()
    }
}
