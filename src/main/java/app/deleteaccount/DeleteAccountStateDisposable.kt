/*
 * When disposed, detaches toastObserver from toastLiveData on the view model that the activity
 * returns at that moment.
 */
package app.deleteaccount

import com.torvavik.feature_user_profile.presentation.delete_account_screen.DeleteAccountActivity
import com.torvavik.feature_user_profile.presentation.delete_account_screen.DeleteAccountToastObserver
import r1.z0_2

internal class DeleteAccountStateDisposable(
    private val activity: DeleteAccountActivity,
    private val toastObserver: DeleteAccountToastObserver
) : z0_2 {

    override fun dispose() {
        activity.getViewModel().toastLiveData.removeObserver(toastObserver)
    }
}
