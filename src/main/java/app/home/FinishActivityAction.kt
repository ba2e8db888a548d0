/*
 * No-argument action that finishes the held activity each time it is invoked.
 */
package app.home

import android.app.Activity

class FinishActivityAction(
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
