/*
 * When the dialog button is pressed, opens the system location-source settings screen from the
 * static map activity so location can be switched on.
 */
package app.walks

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.torvavik.screens.dogWalking.StaticMap

class LocationSettingsClickListener2(
    private val staticMap: StaticMap
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        staticMap.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
