package app.dispatch

import android.app.ActivityManager

class DiagnosticsTask(
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            // Kind 0 does nothing.
            0 -> Unit
            else -> {
                // Skipped when isObjectCrashing reports the class; Exceptions are dropped, other
                // Throwables go to handleThrowable.
                if (!yc.CrashShieldHandler.isObjectCrashing(wc.AnrDetector::class.java)) {
                    try {
                        val activityManager = r9.SdkContext.getApplicationContext().getSystemService("activity") as ActivityManager
                        wc.AnrDetector.checkProcessError(activityManager)
                    } catch (e: Exception) {
                        // ordinary failures are ignored
                    } catch (e: Throwable) {
                        yc.CrashShieldHandler.handleThrowable(e, wc.AnrDetector::class.java)
                    }
                }
            }
        }
    }
}
