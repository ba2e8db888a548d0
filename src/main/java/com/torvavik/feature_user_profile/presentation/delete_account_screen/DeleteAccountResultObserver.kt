/*
 * An observer of result messages. Each emitted string closes the loading dialog, appears as a
 * short toast, ends the processing state and raises the dialog-shown flag.
 */
package com.torvavik.feature_user_profile.presentation.delete_account_screen

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.compose.runtime.MutableState as z1_2

class DeleteAccountResultObserver(
    private val activity: DeleteAccountActivity,
    private val isProcessing: z1_2<Boolean>,
    private val isDialogShown: z1_2<Boolean>,
) : Observer<String> {
    override fun onChanged(value: String) {
        activity.dismissLoadingDialog()
        Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
        // Both flags change only after the toast is shown. Each change is a new state value that
        // triggers recomposition.
        isProcessing.value = false
        isDialogShown.value = true
    }
}
