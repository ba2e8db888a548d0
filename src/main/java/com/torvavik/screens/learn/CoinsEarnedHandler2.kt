/*
 * Callback for a network response: only SUCCESS responses are handled, and the coin count is read
 * from a DeleteResponse payload, while errors and other response types are dropped. A preference
 * flag that persists across runs decides which of the two outcomes happens.
 */
package com.torvavik.screens.learn

import android.content.Context
import android.content.Intent
import com.torvavik.networking.api.DeleteResponse
import com.torvavik.screens.home.compose.CoinsEarnedActivity
import networking.NetworkResponse
import app.util3.SharedPrefs

/**
 * Opens the coins-earned screen the first time coins are earned for a blog,
 * afterwards hands the earned coins to [onCoinsEarned].
 */
class CoinsEarnedHandler2(
    private val preferences: SharedPrefs,
    private val context: Context,
    private val onCoinsEarned: (Int) -> Unit
) : (NetworkResponse<*>) -> Unit {

    override fun invoke(response: NetworkResponse<*>) {
        when (response.type) {
            NetworkResponse.ResponseType.SUCCESS -> {
                // A null payload, null data or null coinsEarned all give null, which the next
                // check skips, and so does zero.
                val coinsEarned = (response.data as DeleteResponse?)?.data?.coinsEarned
                if (coinsEarned != null && coinsEarned > 0) {

                    if (!preferences.getBoolean("BlogCoinsEarned")) {
                        // The flag is set before the activity starts, so only the first positive
                        // reward opens the screen and every later one goes to the callback.
                        preferences.putBoolean("BlogCoinsEarned", true)
                        val intent = Intent(context, CoinsEarnedActivity::class.java)
                        intent.putExtra("coinsEarned", coinsEarned)
                        context.startActivity(intent)
                    } else {
                        onCoinsEarned(coinsEarned)
                    }

                }
            }
            else -> {}
        }
    }
}
