package app.lanvaro

import android.Manifest
import android.view.View
import app.util3.AppUtils
import com.torvavik.screens.dogWalking.StaticMap

/**
 * Kind 5, "Allow" on the live-walk map's location snackbar: asks for the permission again, or
 * after two refusals opens the app's settings, where only the user can grant it.
 */
class BackClickListener(private val activity: StaticMap, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.deniedLocationPermCount < 2) {
            activity.locationPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        } else {
            AppUtils.openAppSettings(activity)
        }
    }
}
