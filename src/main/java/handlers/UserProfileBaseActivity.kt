package handlers

import app.di.BaseActivity
import app.userprofile.handlers.ProfileHandlerInjector
import com.torvavik.screens.userprofile.ui.MyProfileActivity

/**
 * Base of MyProfileActivity: injects its fields once, and reports a lost connection.
 */
abstract class UserProfileBaseActivity : BaseActivity() {

    override fun injectActivity() {
        if (!injected) {
            injected = true
            (generatedComponent() as ProfileHandlerInjector).injectMyProfileActivity(this as MyProfileActivity)
        }
    }

    /** Shows the same message as a request that failed with no connection (code 700). */
    fun showNetworkError() = showErrorForCode(700, null, null)
}
