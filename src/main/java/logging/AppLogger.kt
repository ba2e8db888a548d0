package logging

import android.util.Log

/**
 * The app's debug log, under the "AppLogger" tag.
 */
object AppLogger {
    @JvmStatic
    fun log(message: String) {
        Log.d("AppLogger", message)
    }
}
