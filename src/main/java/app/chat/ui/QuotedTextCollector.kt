/*
 * Writes each emitted user's name into the quoted-owner text view; a null user clears the text.
 */
package app.chat.ui

import com.torvavik.screens.chat.MainChatActivity
import kotlinx.coroutines.flow.FlowCollector
import app.entity.UserEntity

class QuotedTextCollector(private val activity: MainChatActivity) :
    FlowCollector<UserEntity?> {

    override suspend fun emit(value: UserEntity?) {
        activity.binding.txtQuotedOwner.text =
            value?.name
    }
}
