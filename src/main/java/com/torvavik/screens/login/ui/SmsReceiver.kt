/*
 * Scans incoming SMS broadcasts for a one-time code and passes the first match to codeCallback,
 * which its owner sets.
 */
package com.torvavik.screens.login.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import app.util3.AppUtils

class SmsReceiver : BroadcastReceiver() {

    var codeCallback: ((String) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        try {
            if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION == intent.action) {
                val smsMessages = Telephony.Sms.Intents.getMessagesFromIntent(intent)
                smsMessages.forEach {
                    val message = it.messageBody
                    // A standalone run of 4 to 6 digits is taken as the one-time code
                    val codeFinder = Regex("\\b\\d{4,6}\\b")
                    // For example, "Your code is 482913." yields 482913. A seven-digit run has no
                    // word boundary after four to six of its digits, so it is not matched.
                    val matchedPin = codeFinder.find(message)?.value
                    if (matchedPin != null) {
                        codeCallback?.invoke(matchedPin)
                        // Returning stops at the first message with a match, so the callback fires
                        // at most once per broadcast.
                        return
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is reported instead of propagating out of onReceive.
            AppUtils.reportException(e)
        }
    }
}
