/*
 * On a positive coin count, the first call with the "FeedbackDogWalkingActivity" flag unset in
 * sharedPref sets that flag and opens CoinsEarnedActivity with the count. Later counts animate the
 * counter from "CURRENT COINS" and play a coin sound. A count of zero or less does nothing.
 */
package com.torvavik.screens.dogWalking

import android.content.Intent
import android.media.MediaPlayer
import androidx.lifecycle.Observer
import com.app.sploot.R
import com.torvavik.screens.home.compose.CoinsEarnedActivity

class CoinsEarnedObserver(
    private val activity: FeedbackDogWalkingActivity
): Observer<Int> {
    override fun onChanged(it: Int) {
        if(it > 0){
            if(!activity.sharedPref.getBoolean("FeedbackDogWalkingActivity")){
                activity.sharedPref.putBoolean("FeedbackDogWalkingActivity", true)
                val intent = Intent(activity, CoinsEarnedActivity::class.java)
                intent.putExtra("coinsEarned", it)
                activity.startActivity(intent)
            }else{
                activity.showAnimatedCoinCounter(
                    it,
                    activity.sharedPref.getInt("CURRENT COINS"),
                    120
                )
                // A null from MediaPlayer.create leaves mediaPlayer null and skips start().
                activity.mediaPlayer = MediaPlayer.create(activity, R.raw.coin_audio)?.apply{
                    start()
                }
            }
        }
    }
}
