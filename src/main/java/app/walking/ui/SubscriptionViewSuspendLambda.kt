package app.walking.ui

/**
 * Forwards to scope with no handling, so any exception propagates to the caller.
 */
internal class SubscriptionViewSuspendLambda(
    private val scope: k1.x5_2,
) {
    suspend fun invokeSuspend() {
        scope.c()
    }
}
