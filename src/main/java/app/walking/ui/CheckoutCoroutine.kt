package app.walking.ui

class CheckoutCoroutine(private val model: k1.x5_2) {
    suspend fun run() {
        // Suspends until model.e() returns, so it must run inside a coroutine.
        model.e()
    }
}
