/*
 * Reacts to a failed task by mode: 0 dismisses the activity's loading dialog, reports the
 * exception through AppUtils and shows "Upload failed"; any other mode shows only "Something went
 * wrong".
 */
package app.chat.ui

import android.widget.Toast
import app.util3.AppUtils
import com.torvavik.screens.chat.MainChatActivity

class ForwardingFailureListener(
    private val activity: MainChatActivity,
    private val mode: Int,
) : com.google.android.gms.tasks.OnFailureListener {

    override fun onFailure(e: Exception) {
        when (mode) {
            0 -> {
                // Only mode 0 dismisses the dialog, so other modes leave any open loading dialog
                // in place.
                activity.dismissLoadingDialog()
                AppUtils.reportException(e)
                Toast.makeText(
                    activity,
                    "Upload failed",
                    Toast.LENGTH_SHORT,
                ).show()
            }
            else -> {
                Toast.makeText(
                    activity,
                    "Something went wrong",
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}
