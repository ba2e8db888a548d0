package app.chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.cometchat.pro.models.User
import com.torvavik.screens.chat.BlockedChatActivity
import com.torvavik.screens.chat.UserPageLoadCallback
import kotlin.jvm.internal.Ref

class BlockedUsersItem(
    private val items: List<User>,
    private val activity: BlockedChatActivity,
    private val selectedIndex: MutableState<Int>,
    private val totalCount: MutableState<Int>,
    private val resultRef: Ref.ObjectRef<Any>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    // Page count for which the next page has already been requested.
    private var requestedForCount = -1

    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val user = items[index]
        // Holds the index of the row composed most recently.
        selectedIndex.value = index
        // Fetch the next page once the shown row is within ten of the loaded end
        if (totalCount.value * activity.pageLimit - index <= 10 && requestedForCount != totalCount.value) {
            requestedForCount = totalCount.value
            activity.blockedUsersRequest?.fetchNext(UserPageLoadCallback(resultRef, totalCount))
        }
        activity.showUserRow(index, user, composer, 0x240)
    }
}
