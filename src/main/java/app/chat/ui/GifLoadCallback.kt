/*
 * Shows the GIF from a Giphy media response in the received-message GIF view, with a progress
 * drawable as the placeholder.
 */
package app.chat.ui

import androidx.core.content.ContextCompat
import databinding.ChatBubbleItemReceivedBinding as MediaMessageBinding
import app.media.MediaAspectRatio
import com.giphy.sdk.core.network.response.MediaResponse
import com.app.sploot.R

internal class GifLoadCallback(private val holder: MediaMessageBinding) : Function2<MediaResponse?, Throwable?, Unit> {

    override fun invoke(mediaResponse: MediaResponse?, throwable: Throwable?) {

        val gif = mediaResponse?.data

        val progressAnimation = ContextCompat.getDrawable(holder.rootLayout.context, R.drawable.image_progress_animation)

        holder.receiverGifView.setMedia(gif, placeholder = progressAnimation)
        holder.receiverGifView.backgroundVisible = false
        // gif is null when the response or its data is null, and the throwable is never read; in
        // that case the aspect ratio is set to 0f instead of being taken from the media.
        holder.receiverGifView.aspectRatio = (if (gif != null) MediaAspectRatio.of(gif) else 0f)
    }
}
