/*
 * Handles a user fetch result: an error closes the loading dialog and shows a toast, an empty page
 * requests the next page through UserPageCallback, and any other result replaces the shared users
 * list.
 */
package app.askdialog

import android.widget.Toast
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.User
import com.torvavik.screens.lanvaro.ui.SearchUsersActivity

class UserFetchCallback(
    private val activity: SearchUsersActivity,
    private val users: SnapshotStateList<User>
) : CometChat.CallbackListener<List<User>>() {
    override fun onError(e: CometChatException?) {
        activity.dismissLoadingDialog()
        val message = e?.message ?: "Error fetching users"
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess(response: List<User>?) {
        // A null response is not treated as empty: it clears the list and adds nothing.
        if (response != null && response.isEmpty()) {
            activity.usersRequest?.fetchNext(UserPageCallback(activity, users, response))
        } else {
            activity.dismissLoadingDialog()
            users.clear()
            if (response != null) {
                for (user in response) {
                    user?.let { users.add(it) }
                }
            }
        }
    }
}
