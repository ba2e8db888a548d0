/*
 * Callback that hides the maps screen's progress indicator, then shows the received message as a
 * snackbar on the binding's root view.
 */
package app.walks

import app.util4.showSnackbar
import com.torvavik.screens.dogWalking.MapsActivity

class ShowMapsMessage(
    private val activity: MapsActivity
) : (String) -> Unit {
    override fun invoke(message: String) {
        activity.hideProgress()
        val binding = activity.binding
        val rootLayout = binding.root
        rootLayout.showSnackbar(message)
    }
}
