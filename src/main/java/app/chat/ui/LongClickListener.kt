/*
 * Handles a long press in one of two modes chosen by type: zero shares a link built from a group's
 * guid, while any other value passes a string and the pressed view to InflateView.c.
 */
package app.chat.ui

import android.view.View
import app.util3.AppUtils
import com.cometchat.pro.models.Group
import `in`.juspay.hypersdk.core.InflateView

class LongClickListener(
    private val source: Any,
    private val data: Any,
    private val type: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // The casts below throw if source and data do not match the mode chosen by type.
        if (type != 0) {
            val string = data as String
            val view = source as InflateView
            return InflateView.c(view, string, v)
        } else {
            val group = source as Group
            val holder = data as GroupListAdapter.GroupViewHolder
            val gUid = group.guid
            AppUtils.shareText(
                holder.itemView.context,
                "https://share.example/groups?id=$gUid"
            )
            // Returning true consumes the long press, so no ordinary click follows it.
            return true
        }

    }
}
