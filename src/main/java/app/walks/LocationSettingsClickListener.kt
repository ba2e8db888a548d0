/*
 * Dialog button listener that opens the system location source settings through the given
 * PlansFragment, ignoring which button fired it.
 */
package app.walks

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

class LocationSettingsClickListener(val fragment: PlansFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
