/*
 * Callback for a GIF media lookup. It loads the result into the sender GIF view with an animated
 * placeholder, hides the view's background and sizes the view to the media.
 */
package app.chat.ui

import androidx.core.content.ContextCompat
import databinding.ChatBubbleItemReceivedBinding as MediaPreviewBinding
import app.media.MediaAspectRatio
import com.app.sploot.R
import com.giphy.sdk.core.network.response.MediaResponse

class ReceiverGifBinder(val binding: MediaPreviewBinding) : (MediaResponse?, Throwable?) -> Unit {
    override fun invoke(it: MediaResponse?, throwable: Throwable?) {
        // The error argument is not read. A null response still calls setMedia with null and sets
        // the aspect ratio to 0.
        val media = it?.data
        binding.senderGifView.setMedia(
            media,
            null,
            ContextCompat.getDrawable( binding.rootLayout.context, R.drawable.image_progress_animation)
        )
        binding.senderGifView.backgroundVisible = false
        binding.senderGifView.aspectRatio = if (media != null) MediaAspectRatio.of(media) else 0f
    }
}
