/*
 * Handles clicks for three unrelated screens, picking the behaviour by the integer type set at
 * construction. Type 0 records a poll vote on PollResultAdapter. Type 1 opens a chat reply video
 * full screen. Any other type closes a dialog and asks for location access again or opens app
 * settings.
 */
package app.feed2

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import app.util3.AppUtils as PermissionUtils
import com.torvavik.screens.lanvaro.model.PollOption
import com.torvavik.screens.chat.ChatAdapter
import com.torvavik.screens.chat.UsernameMessage
import com.torvavik.screens.chat.VideoViewFullScreen
import com.torvavik.screens.dogWalking.StaticMap

class ViewClickListener(private val target: Any?,
                        private val extra: Any?,
                        private val type: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (type) {
            0 -> {
                target as PollResultAdapter
                extra as PollOption
                // The first tap sends the option id to the listener and sets both flags. Every
                // later tap sends the literal "upvoted" instead, so one adapter casts at most one
                // vote.
                if (!target.upvoted) {
                    target.onPollVoteListener?.onPostImageClicked(null, extra.id, -1)
                    target.voted = true
                    target.upvoted = true
                } else {
                    target.onPollVoteListener?.onPostImageClicked(null, "upvoted", -1)
                }
            }
            1 -> {
                target as ChatAdapter.ChatViewHolder
                extra as UsernameMessage?
                val intent =
                    Intent(target.itemView.context, VideoViewFullScreen::class.java)
                // A null message or reply still starts the activity, with a null "videoUrl" extra.
                intent.putExtra("videoUrl", extra?.replyModal?.text)
                target.itemView.context.startActivity(intent)
            }
            else -> {
                target as AlertDialog
                extra as StaticMap
                // The dialog is closed before either branch runs.
                target.dismiss()
                // With fewer than two recorded denials, the system prompt is shown again. From two
                // on, the user is sent to the app's settings screen instead.
                if (extra.deniedLocationPermCount < 2) {
                    extra.locationPermissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    )
                } else {
                    PermissionUtils.openAppSettings(extra)
                }
            }
        }
    }
}
