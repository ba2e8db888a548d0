/*
 * Fills a media message row with the user's name and a Glide-loaded avatar, showing a placeholder
 * while the image loads. The verified tick appears only when type is exactly "EXPERT" and is
 * hidden for any other value, so a rebound view keeps no stale tick.
 */
package app.chat.ui

import com.app.sploot.R
import com.torvavik.screens.chat.ChatAdapter
import app.binding.MediaMessageBinding
import app.entity.UserEntity
import app.util3.ImageUtils
import app.util4.hide
import app.util4.show

class ExpertBadgeBinder(
    private val binding: MediaMessageBinding,
    private val message: UserEntity,
    private val adapter: ChatAdapter,
) {

    fun bind() {
        binding.extraTextTwo.text = message.name

        adapter.glide
          .load(message.photoUrl)
          .apply(ImageUtils.requestOptions())
          .placeholder(R.drawable.image_progress_animation)
          .into(binding.authorAvatar)

        if (message.type == "EXPERT") binding.verifiedTick.show() else binding.verifiedTick.hide()
    }

}
