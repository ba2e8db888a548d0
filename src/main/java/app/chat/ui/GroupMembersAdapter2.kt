/*
 * Backs a RecyclerView of group members whose rows are keyed by the user id strings in
 * membersList. Binding a row asks fetchName for that member's name and photo URL. A
 * MemberSelectHandler then fills the row on the main thread through bindMember. Each row's click
 * goes to a GroupMemberClickListener given the adapter, the id and the holder.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.screens.chat.GroupDetails
import app.binding.GroupMemberItemBinding
import app.util3.AnalyticsTracker
import app.util3.SharedPrefs

class GroupMembersAdapter2(
    db: FirebaseFirestore,
    val glide: RequestManager,
    val context: GroupDetails,
    val membersList: ArrayList<String>,
    val analytics: AnalyticsTracker,
    val sharedPrefManager: SharedPrefs,
    val fetchName: (String, (String, String) -> Unit) -> Unit
) : RecyclerView.Adapter<GroupMembersAdapter2.MemberViewHolder>() {
    override fun onBindViewHolder(
        holder: MemberViewHolder,
        position: Int
    ) {
        val b = holder.binding
        val id = membersList[position]
        val cb = MemberSelectHandler(b, this)
        fetchName(id, cb)

        holder.itemView.setOnClickListener(GroupMemberClickListener(this, id, holder, 0))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MemberViewHolder {
        return MemberViewHolder(
            GroupMemberItemBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
        )
    }

    /**
     * The count reads membersList directly, so any change to that list needs an adapter notify
     * call before it shows on screen.
     */
    override fun getItemCount(): Int {
        return membersList.size
    }

    inner class MemberViewHolder(val binding: GroupMemberItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
