/*
 * Receives a Giphy media lookup and puts the result into the reply GIF view, with the
 * image_progress_animation drawable and the background turned off.
 */
package app.chat.ui

import databinding.ChatBubbleItemReceivedBinding as MediaMessageBinding
import com.app.sploot.R
import com.giphy.sdk.core.network.response.MediaResponse
import androidx.core.content.ContextCompat
import app.media.MediaAspectRatio

class ReplyGifLoadCallback(
    private val replyHolder: MediaMessageBinding,
) : (MediaResponse?, Throwable?) -> Unit {
    override fun invoke(response: MediaResponse?, t: Throwable?) {
        val media = response?.data
        replyHolder.receiverReplyGifView.apply {
            setMedia(
                media,
                null,
                ContextCompat.getDrawable(replyHolder.rootLayout.context, R.drawable.image_progress_animation),
            )
            backgroundVisible = false
            // A null response or missing data leaves media null and sets aspectRatio to 0f;
            // otherwise MediaAspectRatio.of computes it.
            aspectRatio = if (media != null) MediaAspectRatio.of(media) else 0f
        }
    }
}
