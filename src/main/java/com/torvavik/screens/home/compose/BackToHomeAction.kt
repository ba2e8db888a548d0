/*
 * Back action for the rewards screen that decides between opening the home screen and closing the
 * current one.
 */
package com.torvavik.screens.home.compose

import android.content.Intent
import com.torvavik.screens.home.ui.HomeActivity

class BackToHomeAction(private val activity: RewardsCenterActivity) : () -> Unit {
    override fun invoke() {
        val act = activity
        // Deep-link launches open home on the shop tab instead of finishing.
        if (act.fromDeepLink) {
            act.startActivity(Intent(act, HomeActivity::class.java).apply { putExtra("tabName", "shop") })
        } else {
            act.finish()
        }
    }
}
