package app.chat.ui

import app.binding.MediaMessageBinding
import com.app.sploot.R
import com.giphy.sdk.core.network.response.MediaResponse
import com.giphy.sdk.ui.views.GifView

class ReplyGifLoadCallback(
    private val replyHolder: MediaMessageBinding,
) : (MediaResponse?, Throwable?) -> Unit {
    /**
     * Either argument may be null; a null response leaves media null, and the rest still runs on
     * the reply view.
     */
    override fun invoke(response: MediaResponse?, t: Throwable?) {
        val media = response?.data
        replyHolder.receiverReplyGifView.apply {
            // Mask 2: the rendition type argument falls back to its default
            GifView.n(
                this,
                media,
                null,
                g4.a_2.c_2.b(replyHolder.rootLayout.context, R.drawable.image_progress_animation),
                2,
            )
            setBackgroundVisible(false)
            // With no media the aspect ratio is set to 0f instead of being derived from the media.
            aspectRatio = if (media != null) de.e_2.a(media) else 0f
        }
    }
}
