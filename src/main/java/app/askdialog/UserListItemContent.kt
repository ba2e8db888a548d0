package app.askdialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cometchat.pro.models.User
import com.torvavik.screens.lanvaro.ui.SearchUsersActivity
import com.torvavik.screens.lanvaro.ui.UserSearchCallback

/**
 * Renders one row of the user search results and requests the next page when the row is close
 * to the end of the loaded pages. Shows a placeholder when no loaded user is other than a walker.
 */
class UserListItemContent(
    private val loadedUsers: List<User>,
    private val activity: SearchUsersActivity,
    private val userItems: SnapshotStateList<User>,
    private val pageState: MutableState<Int>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    private var requestedForPage = -1

    @Composable
    override fun invoke(items: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val user = loadedUsers[index]

        // When near the end (fetchNext boundary), request the next page
        if (pageState.value * activity.pageSize - index <= 10 && requestedForPage != pageState.value) {
            requestedForPage = pageState.value
            // The loaded pages hold pageState.value * pageSize rows. Once this row is within 10 of
            // that, the next page is requested once: with page 2 and pageSize 20, rows from index 30 on
            // trigger it. Nothing is fetched when usersRequest is null.
            activity.usersRequest?.fetchNext(UserSearchCallback(pageState, userItems, activity))
        }

        // The check covers every loaded user, not just this row. If all are walkers, or none are
        // loaded, each row shows the placeholder instead.
        val filtered = userItems.filter { it.role != "walker" }
        if (filtered.isNotEmpty()) {
            activity.renderUserRow(user)
        } else {
            Box(contentAlignment = Alignment.Center) {
                Text(
                    text = "No user found.",
                    modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
