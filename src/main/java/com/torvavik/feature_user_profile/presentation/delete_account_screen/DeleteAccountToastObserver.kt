/*
 * An observer that closes the loading dialog and shows each emitted string as a short toast. It
 * changes no screen state.
 */
package com.torvavik.feature_user_profile.presentation.delete_account_screen

import android.widget.Toast
import androidx.lifecycle.Observer

class DeleteAccountToastObserver(private val activity: DeleteAccountActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.dismissLoadingDialog()
        Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
    }
}
