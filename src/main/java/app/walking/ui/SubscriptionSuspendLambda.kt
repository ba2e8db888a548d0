package app.walking.ui

import app.compose.layout.x5_2

/**
 * Unlike CheckoutSuspendLambda, this discards the result of runner.c() and returns Unit.
 */
suspend fun SubscriptionSuspendLambda(runner: x5_2) {
    runner.c()
}
