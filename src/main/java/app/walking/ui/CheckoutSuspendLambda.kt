package app.walking.ui

import app.compose.layout.x5_2

/**
 * Suspends until controller.c() completes and returns its result unchanged.
 */
suspend fun CheckoutSuspendLambda(controller: x5_2) = controller.c()
