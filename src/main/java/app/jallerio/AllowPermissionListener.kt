package app.jallerio

import android.Manifest
import android.view.View
import app.util3.AppUtils
import com.torvavik.screens.dogWalking.SelectPetSelfWalk

/**
 * Kind 1, "Allow" on the pet picker's location snackbar: asks for the permission again, or after
 * two refusals opens the app's settings, where only the user can grant it.
 */
class AllowPermissionListener(private val activity: SelectPetSelfWalk, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.deniedLocationPermCount < 2) {
            activity.permissionLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        } else {
            AppUtils.openAppSettings(activity)
        }
    }
}
