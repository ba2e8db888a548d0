package app.chat.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.GroupsRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.Group
import com.torvavik.screens.chat.AllCommunitiesActivity

internal class GroupsScrollListener(private val activity: AllCommunitiesActivity, private val request: GroupsRequest) : RecyclerView.OnScrollListener() {

    private var fetching = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // The list must have a LinearLayoutManager, or the cast throws.
        val layoutManager = activity.binding.allGroupsRv.layoutManager!! as LinearLayoutManager

        // With 100 groups, fetching starts once the last visible position reaches 80, since 100 -
        // 80 = 20.
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // Load the next page when close to the end of the list
        when(activity.groups.size - lastVisibleItemPosition <= 20) {

            // A page still on its way blocks the next request, so no page is asked for twice.
            true -> if (!fetching) {
                fetching = true
                val callback = GroupsFetchCallback(activity)
                request.fetchNext(object : CometChat.CallbackListener<List<Group>>() {
                    override fun onSuccess(groupList: List<Group>) { fetching = false; callback.onSuccess(groupList) }
                    override fun onError(e: CometChatException) { fetching = false; callback.onError(e) }
                })
            }
            false -> {}
        }
    }
}
