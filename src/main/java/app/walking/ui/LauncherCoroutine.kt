package app.walking.ui

class LauncherCoroutine(private val launcher: androidx.compose.material.ModalBottomSheetState) {
    suspend fun run() {
        // Suspends until launcher.show() returns, so it must run inside a coroutine.
        launcher.show()
    }
}
