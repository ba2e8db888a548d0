package app.cart

import android.content.Context
import android.widget.Toast
import app.util3.AnalyticsTracker
import com.torvavik.model.feed.PostModel

/**
 * Sends the report or block of a post from the post action dialog: the event carries the post,
 * its creator and the picked reason ("Others" sends the typed text instead), then the user is
 * thanked.
 */
fun AnalyticsTracker.track(post: PostModel, context: Context, isReport: Boolean, reason: String, otherReason: String) {
    logEvent(
        eventName = if (isReport) "Reported_post" else "Blocked_post",
        contentType = post.content,
        reason = if (reason == "Others") otherReason else reason,
        reportUserName = post.createdBy?.name,
        reportPostId = post.postID
    )
    Toast.makeText(context, "Thank you, report sent for review!!", Toast.LENGTH_SHORT).show()
}
