/*
 * Click action that opens the walker profile screen, passing the partner id of the current
 * grooming response as "partnerId"; the state is read at click time, so the latest response is
 * used.
 */
package com.torvavik.screens.dogGrooming.ui

import android.content.Intent
import androidx.compose.runtime.MutableState
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.WalkerProfileActivity

class OpenWalkerProfileAction(
    private val state: MutableState<ScheduledGroomingResponse>,
    private val activity: OngoingSessionActivity,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, WalkerProfileActivity::class.java)
        intent.putExtra("partnerId", state.value.partner?.id)
        activity.startActivity(intent)
    }
}
