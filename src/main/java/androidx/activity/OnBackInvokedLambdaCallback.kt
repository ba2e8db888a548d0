package androidx.activity

import android.window.OnBackInvokedCallback

class OnBackInvokedLambdaCallback(@JvmField val action: () -> Unit) : OnBackInvokedCallback {

    /**
     * Forwards the platform back event to action, with no arguments.
     */
    override fun onBackInvoked() {
        action()
    }
}
