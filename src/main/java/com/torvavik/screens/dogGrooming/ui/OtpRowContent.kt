/*
 * Adds one lazy-list item per character of the session-end OTP, each drawn by OtpValueRow.
 */
package com.torvavik.screens.dogGrooming.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse

class OtpRowContent(
    private val state: MutableState<ScheduledGroomingResponse>,
) : (LazyListScope) -> Unit  {
    override fun invoke(scope: LazyListScope) {
        // The OTP is taken in its string form and split into characters; for example 4821 gives
        // four rows: 4, 8, 2, 1.
        val otpNumber = OngoingSessionActivity.unwrapGroomingResponse(state).otpForSessionEnd.toString().toList()
        scope.items(otpNumber.size) { index ->
            OtpValueRow(otpNumber[index].toString())
        }
    }

}
