// Stand-in for the Giphy SDK (not served): the frame a video media plays in; no player is attached.
package com.giphy.sdk.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class GPHVideoPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

/** The play, pause and sound controls laid over a video. */
class GPHVideoControls @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

/** The spinner shown while a video buffers. */
class VideoBufferingIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
