package listener

import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.view.View
import app.di.BaseActivity
import app.di.MediaPickerActivity

/**
 * Click handler picked by kind. Kinds 9 and 12 close a dialog (the vaccination sheet, the report
 * dialog's cancel); kind 11 opens the photo picker for a new pet picture; kind 13 is the
 * "SETTINGS" action of BaseActivity's offline snackbar: it opens the device's network settings.
 */
class ProfileClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            9, 12 -> (target as Dialog).dismiss()
            11 -> (target as MediaPickerActivity).launchImagePicker(902)
            13 -> (target as BaseActivity).startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
    }
}
