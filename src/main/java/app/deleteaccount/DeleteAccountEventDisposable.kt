/*
 * When disposed, detaches resultObserver from resultLiveData on the activity's view model.
 */
package app.deleteaccount

import com.torvavik.feature_user_profile.presentation.delete_account_screen.DeleteAccountActivity
import com.torvavik.feature_user_profile.presentation.delete_account_screen.DeleteAccountResultObserver
import r1.z0_2

internal class DeleteAccountEventDisposable(
    private val activity: DeleteAccountActivity,
    private val resultObserver: DeleteAccountResultObserver
) : z0_2 {
    override fun dispose() {
        // The view model is looked up at dispose time, not captured at construction.
        activity.getViewModel().resultLiveData.removeObserver(resultObserver)
    }
}
