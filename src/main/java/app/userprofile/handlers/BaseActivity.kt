package app.userprofile.handlers

import app.util3.AnalyticsTracker
import com.torvavik.screens.userprofile.ui.EditPosts

/**
 * Base of EditPosts: injects its fields once and hands the analytics tracker to its adapters.
 */
abstract class BaseActivity : app.di.BaseActivity() {

    override fun injectActivity() {
        if (!injected) {
            injected = true
            (generatedComponent() as ProfileHandlerListener).injectEditPosts(this as EditPosts)
        }
    }

    fun analyticsTracker(): AnalyticsTracker = analytics
}
