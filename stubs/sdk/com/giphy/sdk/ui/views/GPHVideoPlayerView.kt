// Stand-in for the Giphy SDK (not served): the frame a video media plays in; no player is attached.
package com.giphy.sdk.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class GPHVideoPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

/** The play, pause and sound controls laid over a video. */
class GPHVideoControls @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** The controls' views: c is the overlay hidden when the controls fade out. */
    val d = Views(this)

    class Views(val c: View)

    companion object {
        /** How long the controls stay shown, in ms. */
        const val e = 2000L
    }
}

/** The spinner shown while a video buffers. */
class VideoBufferingIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
