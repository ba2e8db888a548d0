package askdialog

import android.graphics.Color
import androidx.core.view.WindowCompat
import app.askdialog.AskDialogActivityInjector
import app.di.BaseActivity
import com.torvavik.screens.lanvaro.ui.SearchUsersActivity

/**
 * Base of the user search screen: a BaseActivity that is injected through
 * AskDialogActivityInjector, once, when its context becomes available.
 */
abstract class AskDialogActivity : BaseActivity() {

    private var searchInjected = false

    override fun injectActivity() {
        if (!searchInjected) {
            searchInjected = true
            (generatedComponent() as AskDialogActivityInjector).injectSearchUsersActivity(this as SearchUsersActivity)
        }
    }

    /** A white status bar with dark icons, to match the search screen. */
    fun setUpStatusBar() {
        window.statusBarColor = Color.WHITE
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }
}
