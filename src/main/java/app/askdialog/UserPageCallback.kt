/*
 * Handles the next-page request that UserFetchCallback makes after an empty result: both outcomes
 * close the loading dialog first, an error shows the exception message as a toast, and a success
 * refills the shared observable users list.
 */
package app.askdialog

import android.widget.Toast
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.User
import com.torvavik.screens.lanvaro.ui.SearchUsersActivity

class UserPageCallback(
    private val activity: SearchUsersActivity,
    private val users: SnapshotStateList<User>,
    private val items: List<User>?
) : CometChat.CallbackListener<List<User>>() {
    override fun onError(e: CometChatException) {
        activity.dismissLoadingDialog()
        Toast.makeText(activity, e.message.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess(response: List<User>?) {
        // Dismissed before the list changes, so the dialog closes even when the response is null.
        activity.dismissLoadingDialog()
        // Replaces the list with the users in the fetched page, skipping null entries. A
        // null list leaves it empty.
        users.clear()
        if (response != null) {
            val iterator = response.iterator()
            while (iterator.hasNext()) {
                iterator.next()?.let { users.add(it) }
            }
        }
    }
}
