/*
 * A no-argument callback that starts UserContactsActivity from ReferralActivity with a plain
 * explicit intent that carries no extras.
 */
package com.torvavik.screens.onboarding.ui

import android.content.Intent

// Navigate to contacts screen
class OpenContactsAction(private val context: ReferralActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, UserContactsActivity::class.java)
        context.startActivity(intent)
    }
}
