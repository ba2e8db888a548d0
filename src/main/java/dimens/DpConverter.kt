package dimens

import android.content.Context

/**
 * Converts density-independent pixels to screen pixels.
 */
object DpConverter {
    fun dpToPx(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density
}
