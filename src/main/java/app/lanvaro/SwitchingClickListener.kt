/*
 * Click handler whose action code picks one of three behaviours and casts receiver and payload to
 * the types that behaviour needs. Action 0 closes the post screen's spotlight tour. Action 1 opens
 * a chat video full screen. Any other code submits a testimonial comment. Mismatched types throw
 * ClassCastException when the view is clicked.
 */
package app.lanvaro

import android.content.Intent
import android.view.View
import com.torvavik.screens.lanvaro.PostActivity
import com.torvavik.screens.chat.ChatAdapter
import com.torvavik.screens.chat.UsernameMessage
import com.torvavik.screens.chat.VideoViewFullScreen
import app.feed.adapters.TestimonialAdapter
import spotlightui.SpotlightTour

class SwitchingClickListener(
    private val receiver: Any,
    private val payload: Any,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val spotlight = receiver as SpotlightTour
                val activity = payload as PostActivity
                
                // The tour is finished before isSpotlightShowing is cleared and postBtn is enabled
                // again, and true is then stored under spotlightKey.
                spotlight.finish()
                activity.isSpotlightShowing = false
                activity.binding.postBtn.isEnabled = true
                val pref = activity.sharedPref
                pref.putBoolean(activity.spotlightKey, true)
            }
            1 -> {
                val holder = receiver as ChatAdapter.ChatViewHolder
                val message = payload as UsernameMessage
                
                val intent = Intent(holder.itemView.context, VideoViewFullScreen::class.java)

                // The message text itself is passed as the video URL.
                intent.putExtra("videoUrl", message.text)
                holder.itemView.context.startActivity(intent)
            }
            else -> {
                val adapter = receiver as TestimonialAdapter
                val viewHolder = payload as TestimonialAdapter.PostTestimonialViewHolder
                // When adapter.listener is null the click does nothing; the input is read as it
                // stands, so an empty field is submitted as an empty string.
                adapter.listener?.onTextSubmitted(viewHolder.binding.commentInput.text.toString())
            }
        }
    }
}
