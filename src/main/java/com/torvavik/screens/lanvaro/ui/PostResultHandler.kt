/*
 * Reacts to the create-post response. On success it logs Post_Success, then either plays the coin
 * counter and sound and goes to the feed after a delay, or opens the feed at once and possibly the
 * coins-earned screen. On error it logs Post_Failed and shows the response message. Any other
 * ordinal does nothing. publish is the flag that MediaUrlObserver passes in.
 */
package com.torvavik.screens.lanvaro.ui

import android.content.Intent
import android.media.MediaPlayer
import android.widget.Toast
import com.app.sploot.R
import com.torvavik.model.feed.PostModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.home.compose.CoinsEarnedActivity
import com.torvavik.screens.home.ui.HomeActivity
import app.util3.launchOnMain
import networking.NetworkResponse

class PostResultHandler(
    private val activity: NewPostActivity,
    private val publish: Boolean
) : (NetworkResponse<ResultsResponse<PostModel>>) -> Unit {
    override fun invoke(w: NetworkResponse<ResultsResponse<PostModel>>) {
        val activity = activity
        val publish = publish

        // Status ordinals: 0 is success, 1 is error
        when (w.type.ordinal) {
            0 -> {
                // Post creation succeeded
                val analyticsUserID = activity.analytics

                // Determine content + model
                val postModel = activity.createPostModel
                val content = postModel.content

                // Interpret response model for post ID (and coins)
                val respone = w.data
                // Each ?. step lets a missing response, inner data or nested data leave postId
                // null, and the event is still sent.
                val postId = respone?.data?.data?.postID

                // Track post creation success event
                analyticsUserID.trackEvent(
                    eventName = "Post_Success",
                    tags = postModel.tags.joinToString(" "),
                    title = activity.title.toString(),
                    location = content,
                    publish = !publish,
                    private = publish,
                    postID = postId,
                    xp = postModel.postType == "MEMORY",
                    subTitle = postModel.postType
                )

                // A missing response or coin count becomes zero and takes the plain feed path
                // below.
                val coins = respone?.data?.coinsEarned ?: 0

                // check if coins earned
                if (coins > 0) {
                    // While this pref is false, the else branch opens CoinsEarnedActivity and then
                    // sets the pref to true, so later rewards take this animated branch instead.
                    if (activity.sharedPref.getBoolean("PostCoinsEarned")) {
                        activity.showAnimatedCoinCounter(coins, activity.sharedPref.getInt("CURRENT COINS"), 120)
                        activity.mediaPlayer = MediaPlayer.create(activity, R.raw.coin_audio)
                        activity.mediaPlayer?.start()
                        // Navigation waits inside NavigateToFeedAfterDelay so the counter and
                        // sound can run before the feed replaces this screen.
                        launchOnMain(NavigateToFeedAfterDelay(activity))
                    } else {
                        activity.goHome()
                        val intent = Intent(activity, HomeActivity::class.java)
                        intent.putExtra("tabName", "feed")
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(intent)
                        // The pref is set after the feed starts and before CoinsEarnedActivity
                        // opens, so the next reward goes through the animated branch.
                        activity.sharedPref.putBoolean("PostCoinsEarned", true)
                        val intent2 = Intent(activity, CoinsEarnedActivity::class.java)
                        intent2.putExtra("coinsEarned", coins)
                        // It is started after HomeActivity, so it opens on top of the feed.
                        activity.startActivity(intent2)
                    }
                } else {
                    activity.goHome()
                    val intent = Intent(activity, HomeActivity::class.java)
                    intent.putExtra("tabName", "feed")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    // NEW_TASK together with CLEAR_TASK empties the existing task, so HomeActivity
                    // becomes its root.
                    activity.startActivity(intent)
                }
            }

            1 -> {
                // Post creation failed
                activity.goHome()
                val postModel = activity.createPostModel
                // Unlike the success event, this one sends tagList and carries no location or
                // postID.
                activity.analytics.trackEvent(
                    eventName = "Post_Failed",
                    title = activity.title.toString(),
                    publish = !publish,
                    private = publish,
                    tagList = postModel.tags,
                    xp = postModel.postType == "MEMORY",
                    subTitle = postModel.postType
                )
                Toast.makeText(activity, w.message, Toast.LENGTH_SHORT).show()
            }
        }

        return
    }
}
