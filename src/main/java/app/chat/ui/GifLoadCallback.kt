package app.chat.ui

import androidx.core.content.ContextCompat
import app.binding.MediaMessageBinding
import com.giphy.sdk.core.network.response.MediaResponse
import com.app.sploot.R

internal class GifLoadCallback(private val holder: MediaMessageBinding) : Function2<MediaResponse?, Throwable?, Unit> {

    override fun invoke(mediaResponse: MediaResponse?, throwable: Throwable?) {

        val gif = mediaResponse?.data

        val progressAnimation = ContextCompat.getDrawable(holder.rootLayout.context, R.drawable.image_progress_animation)

        holder.receiverGifView.setMedia(gif, placeholder = progressAnimation)
        holder.receiverGifView.setBackgroundVisible(false)
        // A null GIF still goes to setMedia with the progress placeholder, and its aspect ratio is
        // set to 0f.
        holder.receiverGifView.setAspectRatio(if (gif != null) de.e_2.a(gif) else 0f)
    }
}
