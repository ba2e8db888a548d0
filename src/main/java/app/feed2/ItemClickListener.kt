/*
 * A single click listener that picks its action by eventType. With 0 it passes a feed item to an
 * EventFeedAdapter's onClick, and with 1 it opens a URL in a Custom Tab. Any other value releases
 * the chat adapter's media player and swaps the pause button for play. owner and data are cast to
 * the types each case expects, so a mismatched pair throws ClassCastException.
 */
package app.feed2

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView
import databinding.ChatBubbleItemReceivedBinding as MediaMessageBinding
import app.util4.hide
import app.util4.show
import com.app.sploot.R
import com.torvavik.model.feed.MixFeedModel
import com.torvavik.screens.chat.ChatAdapter

class ItemClickListener(
  val owner: RecyclerView.Adapter<*>,
  val data: Any,
  val eventType: Int,
): View.OnClickListener {
  override fun onClick(v: View) {
    when (eventType) {
      0 -> {
        val eventFeedAdapter = owner as EventFeedAdapter
        val item = data as MixFeedModel
        eventFeedAdapter.onClick(item)
      }
      1 -> {
        val feedPagingAdapter = owner as FeedPagingAdapter
        val url = data as String
        // OR-ing 0xFF shl 24 sets the alpha byte, so the toolbar colour handed to the Custom Tab
        // is fully opaque.
        val toolbarColor = feedPagingAdapter.context.getColor(R.color.new_orange) or (0xFF shl 24)
        val customTabsIntent = CustomTabsIntent.Builder().setToolbarColor(toolbarColor).build()
        customTabsIntent.launchUrl(feedPagingAdapter.context, Uri.parse(url))
      }
      else -> {
        val chatAdapter = owner as ChatAdapter
        val mediaMessageBinding = data as MediaMessageBinding
        chatAdapter.releaseMediaPlayer()
        mediaMessageBinding.senderPauseBtn.hide()
        mediaMessageBinding.senderPlayBtn.show()
      }
    }
  }
}
