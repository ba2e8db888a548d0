/*
 * Holds the shared main-thread Handler used for drawable scheduling and the rule that turns a
 * drawable's intrinsic dimensions into a Compose Size.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

object DrawableSizes {
    // Lazy main thread handler for scheduling on UI thread
    val mainHandler = lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }
    /**
     * A negative width or height, such as -1 for no intrinsic size, yields Size.Unspecified; zero
     * counts as a valid dimension.
     */
    fun getIntrinsicSize(drawable: Drawable): Size {
        return if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0)
            Size(drawable.getIntrinsicWidth().toFloat(), drawable.getIntrinsicHeight().toFloat())
        else
            Size.Unspecified
    }
}
