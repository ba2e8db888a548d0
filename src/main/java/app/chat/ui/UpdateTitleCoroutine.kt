package app.chat.ui

import app.binding.MediaMessageBinding
import app.entity.UserEntity

/**
 * Shows the user's name in the title of the bound item.
 */
class UpdateTitleCoroutine(private val binding: MediaMessageBinding, private val data: UserEntity) {

    /**
     * This sets a view property, so it must run on the main thread.
     */
    suspend fun invokeSuspend() {
        binding.infoTitleText.text = data.name
    }

}
