/*
 * A single click listener used by three screens. kind chooses the branch and also how first and
 * second are cast. With 0, the comments screen logs a post report and closes its dialog. With 1, a
 * selection sheet row's position goes to the sheet's listener and the sheet is dismissed. Any
 * other value opens a url from the edit posts screen in a custom tab. If the objects do not match
 * the types their kind expects, the click throws ClassCastException.
 */
package app.lanvaro

import android.app.AlertDialog
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import app.reminder.ui.SelectItemSheet
import com.torvavik.screens.lanvaro.CommentsActivity
import com.torvavik.screens.userprofile.ui.EditPosts

class MultiActionClickListener(
    private val first: Any,
    private val second: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = first as CommentsActivity
                val dialog = second as AlertDialog
                val analytics = activity.analytics
                // post and its creator are asserted non-null, so a click with no post or no
                // creator throws.
                val postID = activity.post!!.postID
                val name = activity.post!!.createdBy!!.name
                // The reason is read from the activity's reportReason, which ReportReasonListener
                // sets when a radio button is checked.
                analytics.logEvent(
                    "Blocked_post",
                    content = activity.post!!.content,
                    reason = activity.reportReason,
                    creatorName = name,
                    postId = postID,
                    isPendingPost = activity.isPendingPost,
                )
                dialog.dismiss()
                Toast
                    .makeText(
                        activity,
                        "Thank you, report sent for review!!",
                        Toast.LENGTH_SHORT,
                    ).show()
            }

            1 -> {
                val sheet = first as SelectItemSheet
                val holder = second as SelectItemSheet.ItemViewHolder
                // adapterPosition is read at click time. It can be NO_POSITION (-1) if the row was
                // just removed.
                sheet.listener?.onItemSelected(holder.adapterPosition)
                // dismissAllowingStateLoss avoids a crash when the click arrives after the host
                // has saved its state.
                sheet.dismissAllowingStateLoss()
            }

            else -> {
                val posts = first as EditPosts
                val url = second as String
                val col = Color.parseColor("#ef7123")
                val builder = CustomTabsIntent.Builder().setToolbarColor(col)
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(posts, Uri.parse(url))
            }
        }
    }
}
