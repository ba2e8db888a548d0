/*
 * After a three-second pause, calls goHome and then starts HomeActivity on its feed tab with the
 * flags set below.
 */
package com.torvavik.screens.lanvaro.ui

import android.content.Intent
import com.torvavik.screens.home.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class NavigateToFeedAfterDelay(private val activity: NewPostActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends without blocking the thread the coroutine runs on.
        delay(3000L)
        activity.goHome()
        val intent = Intent(activity, HomeActivity::class.java)
        intent.putExtra("tabName", "feed")
        intent.flags = 268468224
        activity.startActivity(intent)
    }
}
