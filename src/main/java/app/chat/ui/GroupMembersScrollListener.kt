/*
 * Pages the group members list as the user scrolls. Near the end of the list it advances the page
 * counter shared on NewGroupDetails and calls fetchNext on the same request that loaded the first
 * page, so loading continues from where it stopped. Results go into groupDetails.groupMembers, and
 * then the adapter is refreshed.
 */
package app.chat.ui

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.GroupMembersRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.GroupMember
import com.torvavik.screens.chat.NewGroupDetails
import kotlin.jvm.internal.Ref

class GroupMembersScrollListener(
    private val groupDetails: NewGroupDetails,
    private val requestRef: Ref.ObjectRef<GroupMembersRequest>
) : RecyclerView.OnScrollListener() {
    public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Reads the layout manager of the members list, not of the recyclerView argument; it must
        // be a LinearLayoutManager.
        val lastVisible: Int =
            (groupDetails.binding.membersList.getLayoutManager() as LinearLayoutManager).findLastVisibleItemPosition()

        // Pages hold 50 members; fetch the next one when the last visible item is within 10 of the loaded end
        if (50 * groupDetails.page - lastVisible <= 10) {
            // The counter is raised before the request so that later scroll events stop matching.
            // With page 1 and last visible 40, 50 - 40 = 10 triggers a fetch and page becomes 2.
            // Then last visible 41 gives 100 - 41 = 59, so no second fetch starts.
            groupDetails.page = groupDetails.page + 1
            val groupMembers: GroupMembersRequest = requestRef.element
            groupMembers.fetchNext(object : CometChat.CallbackListener<List<GroupMember?>?>() {
                public override fun onSuccess(groupMembers: List<GroupMember?>?) {
                    // A null or empty page adds nothing, and the counter stays advanced.
                    if (groupMembers != null && !groupMembers.isEmpty()) {
                        groupDetails.groupMembers.addAll(groupMembers.filterNotNull())
                        groupDetails.adapter.notifyDataSetChanged()
                    }
                }

                public override fun onError(e: CometChatException) {
                    // Rolls the counter back so that the next scroll near the end retries.
                    groupDetails.page = groupDetails.page - 1
                    Toast.makeText(groupDetails, e.message.toString(), Toast.LENGTH_SHORT).show()
                }
            })
        }
    }
}
