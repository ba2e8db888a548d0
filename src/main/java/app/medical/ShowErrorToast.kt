/*
 * Dismisses the records screen's loading dialog, then shows the error message as a toast.
 */
package app.medical

import app.util4.showToastDefaultGravity
import com.torvavik.screens.medical.HealthRecordsActivity

class ShowErrorToast(private val activity: HealthRecordsActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        activity.dismissLoadingDialog()
        activity.showToastDefaultGravity(message)
    }
}
