package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import geometry.PackedSize
import geometry.PackedSizes

object DrawableSizes {
    // Lazy main thread handler for scheduling on UI thread
    val mainHandler = lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }
    /**
     * If either intrinsic dimension is negative, as with a ColorDrawable's -1, the result is
     * UNSPECIFIED.
     */
    fun getIntrinsicSize(drawable: Drawable): Long {
        return if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0)
            PackedSizes.of(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
        else
            PackedSize.UNSPECIFIED
    }
}
