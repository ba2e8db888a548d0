/*
 * Forwards the model's id, name, type, icon, an empty string and member count to the adapter's
 * onclick.
 */
package app.chat.ui

import android.view.View
import com.torvavik.screens.chat.BaseChatModel

class ChatItemClickListener(
    private val adapter: ChatListAdapter,
    private val model: BaseChatModel
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        adapter.onclick.invoke(model.id, model.name, model.type, model.icon, "", model.members.size)
    }
}
