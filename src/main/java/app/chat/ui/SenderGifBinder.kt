/*
 * Callback for a GIF media lookup that fills the reply GIF view in the received-bubble binding. It
 * sets an animated placeholder, hides the view's background and applies the media's aspect ratio.
 */
package app.chat.ui

import androidx.core.content.ContextCompat
import databinding.ChatBubbleItemReceivedBinding as MediaPreviewBinding
import app.media.MediaAspectRatio
import com.app.sploot.R
import com.giphy.sdk.core.network.response.MediaResponse

class SenderGifBinder(val binding: MediaPreviewBinding) : (MediaResponse?, Throwable?) -> Unit {
	override fun invoke(result: MediaResponse?, error: Throwable?) {
		val media = result?.data
		binding.senderReplyGifView.run {
			setMedia(
				media,
				null,
				ContextCompat.getDrawable(binding.rootLayout.context, R.drawable.image_progress_animation),
			)
			backgroundVisible = false
			// With no media, the aspect ratio falls back to 0.
			aspectRatio = if (media != null) MediaAspectRatio.of(media) else 0f
		}
	}
}
