package chatactions

import androidx.core.content.ContextCompat
import com.app.sploot.R
import com.giphy.sdk.core.network.response.MediaResponse
import databinding.ChatBubbleItemReceivedBinding

/**
 * Shows a GIF the user sent, once Giphy has answered for it; a failed lookup leaves the
 * placeholder.
 */
class ReceiverGifLoadCallback(private val binding: ChatBubbleItemReceivedBinding) : (MediaResponse?, Throwable?) -> Unit {
    override fun invoke(response: MediaResponse?, error: Throwable?) {
        binding.receiverGifView.setMedia(response?.data, null,
            ContextCompat.getDrawable(binding.rootLayout.context, R.drawable.image_loader))
        binding.receiverGifView.backgroundVisible = false
    }
}
