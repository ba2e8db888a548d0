package app.chat.ui

import app.util3.AppUtils
import com.google.android.gms.tasks.OnFailureListener

/**
 * Reports a failed task of the chat list (kind says which one) without changing the screen.
 */
class TypedCallback(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        AppUtils.reportException(e)
    }
}
