package shared

import app.di.BaseActivity
import app.util3.AppUtils
import com.google.android.gms.tasks.OnFailureListener

/**
 * A failed Firestore task of a screen, [kind] telling the screens apart. Kind 7: the live walk map
 * could not open the walker's chat room, so its loading dialog closes and the user is told.
 */
class ActivityFailureListener(private val target: Any, private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (kind) {
            7 -> {
                val activity = target as BaseActivity
                activity.dismissLoadingDialog()
                AppUtils.reportException(e)
                AppUtils.showToast(activity, "Something Went Wrong")
            }
        }
    }
}
