package listener

import android.content.Intent
import android.provider.Settings
import android.view.View
import app.di.BaseActivity

/**
 * Click handler picked by kind. Kind 13 is the "SETTINGS" action of BaseActivity's offline
 * snackbar: it opens the device's network settings.
 */
class ProfileClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            13 -> (target as BaseActivity).startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
    }
}
