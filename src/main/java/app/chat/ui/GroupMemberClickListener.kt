package app.chat.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Click listener for a row of a group's member list (kind 0): opens that member's card with the
 * group it was opened from.
 */
class GroupMemberClickListener(
    private val adapter: GroupMembersAdapter2,
    private val memberId: String,
    private val holder: RecyclerView.ViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val details = adapter.context
        val intent = Intent(holder.itemView.context, UserProfileView::class.java)
        intent.putExtra("uid", memberId)
        intent.putExtra("groupMember", true)
        intent.putExtra("groupId", details.groupId)
        intent.putExtra("groupName", details.groupName)
        intent.putExtra("source", "group")
        details.startActivity(intent)
    }
}
