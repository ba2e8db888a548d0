package app.walking.ui

internal class CheckoutRetrySuspendLambda(
    private val scope: k1.x5_2,
) {
    /**
     * Forwards to scope with no handling, so exceptions reach the caller.
     */
    suspend fun invokeSuspend() {
        scope.e()
    }
}
