package app.chat.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.callbacks.CountryListAdapter
import com.torvavik.screens.chat.UsernameMessage
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView
import databinding.ChatBubbleItemReceivedBinding

/**
 * Kind 0: opens the profile of a message's author from their avatar ([target] the bubble's
 * binding, [item] the message). Kind 5: a country row was clicked ([target] the CountryListAdapter,
 * [item] the row's holder), handed to the adapter's header listener with the row's position.
 */
class SenderAvatarClickListener(
    private val target: Any,
    private val item: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            5 -> (target as CountryListAdapter).headerListener?.onItemClick((item as RecyclerView.ViewHolder).adapterPosition)
            else -> {
                val context = (target as ChatBubbleItemReceivedBinding).rootLayout.context
                context.startActivity(Intent(context, UserPublicProfileView::class.java)
                    .putExtra("userId", (item as UsernameMessage).senderId))
            }
        }
    }
}
