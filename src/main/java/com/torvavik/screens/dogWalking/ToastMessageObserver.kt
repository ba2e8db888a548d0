/*
 * Shows each observed string as a short Toast with the activity as context, without filtering the
 * text.
 */
package com.torvavik.screens.dogWalking

import android.widget.Toast
import androidx.lifecycle.Observer

class ToastMessageObserver(
    private val activity: FeedbackDogWalkingActivity
): Observer<String> {
    override fun onChanged(it: String) {
        Toast.makeText(
            activity,
            it,
            Toast.LENGTH_SHORT
        ).show()
    }
}
