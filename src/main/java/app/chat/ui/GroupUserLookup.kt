package app.chat.ui

import com.torvavik.screens.chat.GroupDetails
import app.util3.launchOnMain

class GroupUserLookup(
    private val details: GroupDetails
) : (String, (String, String) -> Unit) -> Unit {

  /**
   * The lookup runs in a coroutine launched on the main thread. The result arrives through the
   * (name, photo) callback.
   */
  override fun invoke(userId: String, user: (String, String) -> Unit) {
    launchOnMain { loadGroupMembers(details, userId, user) }
  }

}
