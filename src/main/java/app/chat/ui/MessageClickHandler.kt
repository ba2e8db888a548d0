/*
 * Hands a resolved user, together with the bound media-message views and the chat adapter, to an
 * ExpertBadgeBinder that is run through launchOnMain.
 */
package app.chat.ui

import app.binding.MediaMessageBinding
import app.entity.UserEntity
import app.util3.launchOnMain
import com.torvavik.screens.chat.ChatAdapter

class MessageClickHandler(
    private val holder: MediaMessageBinding,
    private val adapter: ChatAdapter
) : Function1<UserEntity, Unit> {
    override fun invoke(userEntity: UserEntity) {
        launchOnMain(ExpertBadgeBinder(holder, userEntity, adapter))
    }

}
