/*
 * Callback for a GIF media lookup that loads the returned media into the sender GIF view, showing
 * an animated progress drawable as the placeholder.
 */
package app.chat.ui

import androidx.core.content.ContextCompat
import databinding.ChatBubbleItemReceivedBinding as MediaPreviewBinding
import com.app.sploot.R
import com.giphy.sdk.core.network.response.MediaResponse

class ReceiverGifLoader(val binding: MediaPreviewBinding) : (MediaResponse?, Throwable?) -> Unit {
    override fun invoke(it: MediaResponse?, throwable: Throwable?) {
        // The error argument is not read. Only the data, which may be null, is passed on.
        val media = it?.data
        binding.senderGifView.setMedia(
            media,
            null,
            ContextCompat.getDrawable( binding.rootLayout.context, R.drawable.image_progress_animation)
        )
    }
}
