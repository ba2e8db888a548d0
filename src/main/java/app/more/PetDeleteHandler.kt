/*
 * Delete callback that ignores the response's content, shows a confirmation snackbar, marks the
 * result OK for the caller and finishes the activity.
 */
package app.more

import android.app.Activity
import app.util4.showSnackbar
import com.torvavik.networking.api.DeleteResponse
import com.torvavik.screens.more.ui.PetProfileActivity

class PetDeleteHandler(private val activity: PetProfileActivity) : (DeleteResponse) -> Unit {
    override fun invoke(response: DeleteResponse) {
        activity.binding.root.showSnackbar("Successful")
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
