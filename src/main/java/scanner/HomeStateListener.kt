/*
 * Install-state listener for HomeActivity: when the reported status equals 11, it asks the
 * activity to complete the update; every other status is ignored.
 */
package scanner

import com.torvavik.screens.home.ui.HomeActivity
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.InstallState

internal class HomeStateListener(private val activity: HomeActivity) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        val homeActivity = activity
        if (state.installStatus() == 11) {
            homeActivity.completeUpdate()
        }
    }
}
