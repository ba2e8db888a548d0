/*
 * Closes the current screen when invoked: with goHome it first starts HomeActivity and then
 * finishes the whole affinity stack, otherwise it only finishes this activity.
 */
package app.walking.ui

import android.content.Context
import android.content.Intent
import app.di.BaseActivity
import com.torvavik.screens.home.ui.HomeActivity

class NavigateHomeOrFinish(
    private val goHome: Boolean,
    private val context: Context,
    private val activity: BaseActivity,
) : () -> Unit {
    override fun invoke() {
        if (goHome) {
            context.startActivity(Intent(context, HomeActivity::class.java))
            activity.finishAffinity()
        } else {
            activity.finish()
        }
    }
}
