/*
 * Applies a serviceability result for the pinned location to the map screen: it stores the model,
 * refreshes the serviceable UI, then shows either the alert view or the dialog.
 */
package app.walks

import android.view.View
import com.torvavik.screens.dogWalking.PinLocationOnMapActivity
import com.torvavik.screens.shop.ServiceableModel

class ServiceableHandler(private val activity: PinLocationOnMapActivity) : (ServiceableModel) -> Unit {
    override fun invoke(model: ServiceableModel) {
        // got the location serviceability response
        activity.serviceableModel = model
        activity.updateServiceableUi()
        // A null serviceable flag counts as not serviceable; when skipServiceableAlert is set, the
        // else branch always runs and shows the dialog.
        if (model.serviceable != true && !activity.skipServiceableAlert) {
            // location cannot be served: show the alert instead of the dialog
            val alertDialogView = activity.binding.alertDialog
            alertDialogView.visibility = View.VISIBLE
            activity.binding.alertDialog.setContent {
                ServiceableContent(activity, model)
            }
            activity.dialog?.dismiss()
        } else {
            activity.dialog?.show()
        }
    }
}
