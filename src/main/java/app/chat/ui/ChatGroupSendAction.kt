package app.chat.ui

import app.storage.ResultDispatcher
import com.torvavik.screens.chat.MainChatActivity
import cj.k_2

internal class ChatGroupSendAction(private val activity: MainChatActivity, private val groupId : String) : Function1<Void?, Unit> {

    override fun invoke(result: Void?) {

        // The incoming result is unused; the chain starts from the groupId entry of
        // activity.collectionName.
        activity.firestore.a(activity.collectionName).n(groupId).e()
                .g(k_2.a, TaskSuccessListener(0, JoinGroupClickListener(activity)))
                .d(ResultDispatcher(5))
    }
}
