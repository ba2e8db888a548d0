package newpost

import app.askdialog.AskDialogInjector
import app.di.BaseActivity
import com.torvavik.screens.lanvaro.ui.NewPostActivity

/**
 * Base of the Compose post composer: a BaseActivity that is injected through AskDialogInjector,
 * once, when its context becomes available.
 */
abstract class BaseComposeActivity : BaseActivity() {

    private var composerInjected = false

    override fun injectActivity() {
        if (!composerInjected) {
            composerInjected = true
            (generatedComponent() as AskDialogInjector).injectNewPostActivity(this as NewPostActivity)
        }
    }
}
