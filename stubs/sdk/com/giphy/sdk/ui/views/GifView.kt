// Stand-in for the Giphy SDK (not served): an image view that shows a media's original rendition through Glide,
// with the placeholder until it loads.
package com.giphy.sdk.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.RenditionType

open class GifView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /** Width over height; 0 leaves the view's own size. */
    var aspectRatio: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }

    var backgroundVisible: Boolean = true
        set(value) {
            field = value
            if (!value) background = null
        }

    var media: Media? = null
        private set

    fun setMedia(media: Media?, renditionType: RenditionType? = null, placeholder: Drawable? = null) {
        this.media = media
        setImageDrawable(placeholder)
        val url = media?.images?.original?.gifUrl ?: return
        Glide.with(this).load(url).placeholder(placeholder).into(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio > 0f) setMeasuredDimension(measuredWidth, (measuredWidth / aspectRatio).toInt())
    }
}
