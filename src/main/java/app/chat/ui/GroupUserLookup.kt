package app.chat.ui

import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.User
import com.torvavik.screens.chat.GroupDetails
import app.util3.AppUtils

class GroupUserLookup(
    private val details: GroupDetails
) : (String, (User?, CometChatException?) -> Unit) -> Unit {

  /**
   * The lookup runs in a coroutine launched on the main thread. The result arrives through the
   * (User?, CometChatException?) callback.
   */
  override fun invoke(userId: String, user: (User?, CometChatException?) -> Unit) {
    AppUtils.launchOnMain(GroupMembersCoroutine(details, userId, user))
  }

}
