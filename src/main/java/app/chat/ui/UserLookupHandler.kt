/*
 * Given a user id and a result callback, starts ObserveChatsCoroutine for this activity through
 * launchOnMain, with null as its last argument.
 */
package app.chat.ui

import app.util3.launchOnMain
import com.torvavik.screens.chat.MainChatActivity

class UserLookupHandler(val activity: MainChatActivity) : (String, (Any?) -> Any?) -> Unit {
	override fun invoke(userId: String, user: (Any?) -> Any?) {
		launchOnMain(ObserveChatsCoroutine(activity, userId, user, null))
	}
}
