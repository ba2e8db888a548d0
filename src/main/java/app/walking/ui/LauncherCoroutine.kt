package app.walking.ui

class LauncherCoroutine(private val launcher: k1.x5_2) {
    suspend fun run() {
        // Suspends until launcher.e() returns, so it must run inside a coroutine.
        launcher.e()
    }
}
