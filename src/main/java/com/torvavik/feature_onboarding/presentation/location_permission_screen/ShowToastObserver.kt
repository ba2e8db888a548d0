/*
 * Shows each posted message as a long toast and then closes the activity's loading dialog, so a
 * message also ends the loading state.
 */
package com.torvavik.feature_onboarding.presentation.location_permission_screen

import android.widget.Toast
import androidx.lifecycle.Observer

class ShowToastObserver(private val activity: LocationPermissionActivity) : Observer<Any?> {
    override fun onChanged(list: Any?) {
        (list as String).let { message ->
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            activity.dismissLoadingDialog()
        }
    }

}
