package app.chat.ui

import android.app.AlertDialog
import android.view.View
import app.onboarding.callbacks.PostUploadStateHandler
import com.torvavik.screens.onboarding.ui.OnlyPetFormActivity
import networking.NetworkResponse

/**
 * One listener for several buttons; kind picks the branch and target and payload must be the
 * matching types. Kind 2 is the "share" button of the new-pet dialog: it closes the dialog and
 * posts the pet's greeting (createPostModel) with its already uploaded photo, through the same
 * step that follows a finished upload.
 */
class ReceiverVideoClickListener(private val target: Any, private val payload: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> {
                val activity = target as OnlyPetFormActivity
                (payload as AlertDialog).dismiss()
                // With no upload pending, a successful upload state creates the MEMORY post.
                activity.hasUploadedImage = false
                PostUploadStateHandler(activity).invoke(NetworkResponse(NetworkResponse.ResponseType.SUCCESS, null, null, null))
            }
        }
    }
}
