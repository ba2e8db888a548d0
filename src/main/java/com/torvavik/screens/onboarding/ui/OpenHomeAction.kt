/*
 * A no-argument callback that starts HomeActivity from ReferralActivity, passing the tab to open
 * as the string extra "tabName".
 */
package com.torvavik.screens.onboarding.ui

import android.content.Intent
import com.torvavik.screens.home.ui.HomeActivity

// Launch HomeActivity with the shop tab selected
class OpenHomeAction(private val context: ReferralActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, HomeActivity::class.java)
        intent.putExtra("tabName", "shop")
        context.startActivity(intent)
    }
}
