/*
 * Shows each string emitted by LiveData as a short toast over the grooming sessions activity.
 */
package com.torvavik.screens.dogGrooming.ui

import android.widget.Toast
import androidx.lifecycle.Observer

class ToastObserver(private val activity: GroomingSessionsActivity) : Observer<String> {
    override fun onChanged(t: String) {
        Toast.makeText(activity, t, Toast.LENGTH_SHORT).show()
    }
}
