/*
 * RecyclerView adapter for a group's members, hosted by NewGroupDetails. Each row shows the
 * member's name and avatar; tapping a row logs an analytics event and opens UserProfileView with
 * extras about the member, the group and the viewer's role, all read from the host. The adapter
 * reads membersList directly, so changes to that list appear only after a notify call.
 */
package app.chat.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GroupMemberItemBinding
import app.util3.AnalyticsTracker
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.cometchat.pro.models.GroupMember
import com.torvavik.screens.chat.NewGroupDetails

class GroupMembersAdapter(
    private val glide: com.bumptech.glide.RequestManager,
    private val context: NewGroupDetails,
    private val membersList: ArrayList<GroupMember>,
    private val analytics: AnalyticsTracker,
    private val sharedPrefManager: SharedPrefs,
) : RecyclerView.Adapter<GroupMembersAdapter.MemberViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MemberViewHolder {
        val binding = GroupMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return MemberViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: MemberViewHolder,
        position: Int,
    ) {
        with(holder.binding) {
            // membersList is indexed by position, so it must still hold at least that many items
            // when binding.
            val member = membersList[position]
            usernameText.text = member.name

            // AppUtils.randomAvatarRes() is called on every bind and serves as Glide's placeholder
            // while the avatar loads.
            glide.load(member.avatar).placeholder(AppUtils.randomAvatarRes()).into(userIcon)

            holder.itemView.setOnClickListener {
                // The event is logged before the intent is built; targetId is the tapped member,
                // while userID and username come from the host's user.
                analytics.trackGroupMemberClick(
                    targetId = member.uid.toString(),
                    userID = context.user?.id.toString(),
                    username = context.user?.name.toString()
                )
                val intent = Intent(context, UserProfileView::class.java)
                intent.putExtra("name", member.name)
                intent.putExtra("groupMember", true)
                intent.putExtra("uid", member.uid.toString())
                intent.putExtra("isBlockedByMe", member.isBlockedByMe)
                intent.putExtra("groupMemberScope", member.scope.toString())
                intent.putExtra("games_owner", context.isOwner)
                intent.putExtra("groupId", context.group.guid)
                // isAdmin is true when the viewer is either admin or owner; games_owner carries
                // isOwner alone.
                intent.putExtra("isAdmin", context.isAdmin || context.isOwner)
                intent.putExtra("source", "group")
                intent.putExtra("menuToggle", true)
                intent.putExtra("groupName", context.group.name)
                // Only the tapped member travels, so a large group does not overflow the intent.
                intent.putExtra("groupMembers", arrayListOf(member))
                intent.putExtra("groupOwner", context.group.owner)
                context.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int = membersList.size

    /**
     * Inner class holding the row binding; its root view becomes itemView.
     */
    inner class MemberViewHolder(
        val binding: GroupMemberItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
