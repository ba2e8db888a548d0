/*
 * A suspend function value that, when run in a coroutine, writes the message's name into the
 * holder's like-count text view.
 */
package app.chat.ui

import app.binding.MediaMessageBinding
import app.entity.UserEntity
import kotlinx.coroutines.CoroutineScope

class BindTextLambda(
    private val holder: MediaMessageBinding,
    private val message: UserEntity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.likeCountText.text = message.name
    }
}
