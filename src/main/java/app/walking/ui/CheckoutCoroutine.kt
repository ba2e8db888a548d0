package app.walking.ui

class CheckoutCoroutine(private val model: androidx.compose.material.ModalBottomSheetState) {
    suspend fun run() {
        // Suspends until model.show() returns, so it must run inside a coroutine.
        model.show()
    }
}
