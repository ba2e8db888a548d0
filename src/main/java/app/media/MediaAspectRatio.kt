package app.media

import com.giphy.sdk.core.models.Media

/** Width over height of a GIF's original rendition; 1 when its size is unknown. */
object MediaAspectRatio {
    fun of(media: Media): Float {
        val original = media.images.original ?: return 1f
        return if (original.width > 0 && original.height > 0) original.width.toFloat() / original.height else 1f
    }
}
