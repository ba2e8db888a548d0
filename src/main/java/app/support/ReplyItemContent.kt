/*
 * Composable wrapper that renders one reply bubble by passing the bound activity and reply to
 * SupportTicketDetailsActivity.renderReplyBubble.
 */
package app.support

import androidx.compose.runtime.Composable
import com.torvavik.screens.settings.FreshDeskTicketReplyModel
import com.torvavik.screens.settings.SupportTicketDetailsActivity

internal class ReplyItemContent(private val activity: SupportTicketDetailsActivity, private val reply: FreshDeskTicketReplyModel) {
  @Composable
  operator fun invoke() {
    SupportTicketDetailsActivity.renderReplyBubble(activity, reply)
  }
}
