package androidx.activity

import android.window.OnBackInvokedCallback

class n_2(@JvmField val a: () -> Unit) : OnBackInvokedCallback {

    /**
     * Forwards the platform back event to a, with no arguments.
     */
    override fun onBackInvoked() {
        a()
    }
}
