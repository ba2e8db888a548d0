/*
 * Click callback that calls the activity's back-press handling, and does nothing when the activity
 * is null.
 */
package app.chat

import android.app.Activity

internal class BackPressAction(
    private val activity: Activity?,
) : () -> Unit {

    override fun invoke() {
        activity?.onBackPressed()
    }
}
