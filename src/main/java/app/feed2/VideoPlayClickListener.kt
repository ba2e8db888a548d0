package app.feed2

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torvavik.screens.chat.UsernameMessage
import com.torvavik.screens.chat.VideoViewFullScreen
import com.torvavik.screens.onboarding.LocationOnboardingActivity

/**
 * One listener for two screens; kind picks the branch and target and payload must be the matching
 * types. Kind 1 plays a chat video message full screen; kind 3 skips sharing a new pet to the
 * feed: the dialog closes and onboarding goes on to the location step.
 */
class VideoPlayClickListener(private val target: Any, private val payload: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                val holder = target as RecyclerView.ViewHolder
                val message = payload as UsernameMessage
                val intent = Intent(holder.itemView.context, VideoViewFullScreen::class.java)
                // The message text holds the video URL.
                intent.putExtra("videoUrl", message.text)
                holder.itemView.context.startActivity(intent)
            }
            3 -> {
                val activity = target as Activity
                (payload as AlertDialog).dismiss()
                activity.setResult(Activity.RESULT_OK)
                activity.startActivity(Intent(activity, LocationOnboardingActivity::class.java))
                activity.finish()
            }
        }
    }
}
