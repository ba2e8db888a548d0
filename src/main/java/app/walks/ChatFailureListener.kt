package app.walks

import app.util3.AppUtils
import com.google.android.gms.tasks.OnFailureListener

/**
 * A failed chat-room write, [kind] telling the screens apart. Kind 11: the plans tab could not
 * create the chat room with the walker, so its loader goes and the failure is reported.
 */
class ChatFailureListener(private val target: Any, private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (kind) {
            11 -> {
                (target as PlansFragment).hideLoading()
                AppUtils.reportException(e)
            }
        }
    }
}
