/*
 * Receives a UserEntity and hands launchOnMain a block that calls PollResultBlock with the stored
 * binding and that entity.
 */
package app.chat.ui

import app.binding.MediaMessageBinding
import app.entity.UserEntity
import app.util3.launchOnMain

class PollResultHandler(val scope: MediaMessageBinding) : (UserEntity) -> Unit {

    override fun invoke(data: UserEntity) {
        launchOnMain(
            block = {
                PollResultBlock(scope, data)
            }
        )
    }
}
