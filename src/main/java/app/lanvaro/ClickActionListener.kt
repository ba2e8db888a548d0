/*
 * Dispatches a view click to one of three navigation actions chosen by kind, and casts receiver
 * and payload to the types that action needs. Kind 0 opens a URL in a custom tab. Kind 1 opens the
 * sender's public profile. Every other kind starts a ready-made Intent. The caller must pair kind
 * with matching receiver and payload types; a mismatch throws ClassCastException when the view is
 * clicked, not when the listener is built.
 */
package app.lanvaro

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView
import com.app.sploot.R
import com.torvavik.screens.lanvaro.CommentsActivity
import com.torvavik.screens.chat.ReplyModal
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView
import app.binding.MediaPreviewBinding

class ClickActionListener(
    private val receiver: Any,
    private val payload: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val activity = receiver as CommentsActivity
                val url = payload as String
                // ORing with Color.BLACK (0xFF000000) forces the alpha byte to 0xFF, so the
                // toolbar color is always opaque; for example, 0x00FF8800 becomes 0xFFFF8800.
                val tabColor = activity.getColor(R.color.new_orange) or Color.BLACK
                val builder = CustomTabsIntent.Builder().setToolbarColor(tabColor)
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(activity, Uri.parse(url))
            }
            1 -> {
                val binding = receiver as MediaPreviewBinding
                val modal = payload as ReplyModal
                val profileIntent = Intent(
                    binding.root.context, UserPublicProfileView::class.java
                )
                // The profile screen receives the modal's senderId under the "userId" key and is
                // started from the binding root's context.
                profileIntent.putExtra("userId", modal.senderId)
                binding.root.context.startActivity(profileIntent)
            }
            else -> {
                // Any kind other than 0 or 1, including negative values, lands here, and the
                // payload Intent is started unchanged.
                val holder = receiver as RecyclerView.ViewHolder
                val profileIntent = payload as Intent
                holder.itemView.context.startActivity(profileIntent)
            }
        }
    }
}
