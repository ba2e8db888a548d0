/*
 * Callback for a Giphy media lookup that shows the returned GIF in the reply GIF view of a chat
 * bubble, with the progress animation drawable as its placeholder.
 */
package app.chat.ui

import androidx.core.content.ContextCompat
import com.giphy.sdk.core.network.response.MediaResponse
import com.app.sploot.R
import databinding.ChatBubbleItemReceivedBinding as MediaMessageBinding
import app.media.MediaAspectRatio

class GifResponseLambda(
    private val holder: MediaMessageBinding
) : (MediaResponse?, Throwable?) -> Unit {

    override fun invoke(result: MediaResponse?, err: Throwable?) {
        // The error argument is not read; a null result gives null media, which is passed on as it
        // is.
        val media = result?.data
        holder.senderReplyGifView
            .setMedia(media,
                placeholder = ContextCompat.getDrawable(
                    holder.rootLayout.context, R.drawable.image_progress_animation
                )
            )
        holder.senderReplyGifView.also {
            it.backgroundVisible = false
            // Without media the aspect ratio is 0f; otherwise MediaAspectRatio.of computes it from
            // the media.
            it.aspectRatio = (if (media != null) MediaAspectRatio.of(media) else 0f)
        }
    }
}
