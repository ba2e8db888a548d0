// Stand-in for the Giphy SDK (not served): the media view of grids and previews, a GifView.
package com.giphy.sdk.ui.views

import android.content.Context
import android.util.AttributeSet

class GPHMediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GifView(context, attrs)
