/*
 * Callback that shows any given message as a snackbar on the activity's root view.
 */
package app.more

import app.util4.showSnackbar
import com.torvavik.screens.more.ui.PetProfileActivity

class ToastMessageHandler(private val activity: PetProfileActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        activity.binding.root.showSnackbar(message)
    }
}
