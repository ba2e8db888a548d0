/*
 * Wraps an Activity as a no-argument function that finishes it when invoked.
 */
package app.bookings

import android.app.Activity

class FinishActivityAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
