/*
 * Wraps an Android Drawable as a Compose Painter tied to the remember lifecycle. onRemembered
 * attaches a DrawableCallback, makes the drawable visible and starts it if animatable; onForgotten
 * and onAbandoned undo this in reverse order. While attached, callback invalidations bump
 * alphaState, which onDraw reads to trigger redraws, and update sizeState, which intrinsicSize
 * reads. Each draw resizes the drawable's bounds to the current draw area.
 */
package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {

    // State variables for recomposition and callback handling
    val alphaState = mutableStateOf<Any>(0)
    /**
     * Typed as Any, so intrinsicSize casts it back to Size; it holds Size.Unspecified when the
     * drawable reports no intrinsic dimensions.
     */
    val sizeState = mutableStateOf<Any>(DrawableSizes.getIntrinsicSize(drawable))
    /**
     * Lazy, so the callback is built on first remember and the same instance is reused if the
     * painter is remembered again.
     */
    val callbackLazy = lazy { DrawableCallback(this) }

    init {
        // Use the intrinsic bounds when the drawable reports them
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            // These bounds only last until the first draw, which sets them to the draw area.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
        }
    }

    override fun onRemembered() {
        drawable.setCallback(callbackLazy.value)
        drawable.setVisible(true, true)
        if (drawable is Animatable) {
            drawable.start()
        }
    }

    override fun onAbandoned() {
        onForgotten()
    }

    /**
     * Clearing the callback last stops further invalidations from reaching this painter once it
     * has left composition.
     */
    override fun onForgotten() {
        if (drawable is Animatable) {
            drawable.stop()
        }
        drawable.setVisible(false, false)
        drawable.setCallback(null)
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 to 0..255 by rounding, e.g. 0.5 gives 127.5 which rounds to 128; coerceIn
        // clamps values outside 0..1.
        val alphaInt = (alpha * 255).roundToInt().coerceIn(0, 255)
        drawable.setAlpha(alphaInt)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.setColorFilter(colorFilter?.asAndroidColorFilter())
        return true
    }

    override fun applyLayoutDirection(layoutDirectionAndroid: LayoutDirection): Boolean {
        // Ordinal 0 is Ltr and 1 is Rtl; any other ordinal throws.
        drawable.layoutDirection = when (layoutDirectionAndroid.ordinal) {
            0 -> View.LAYOUT_DIRECTION_LTR
            1 -> View.LAYOUT_DIRECTION_RTL
            else -> throw NoWhenBranchMatchedException()
        }
        return true
    }

    override val intrinsicSize: Size
        get() = sizeState.value as Size

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        // Read so that a changed invalidation count redraws
        alphaState.value as Int
        val width = size.width.roundToInt()
        val height = size.height.roundToInt()

        // Fractional sizes are rounded, e.g. a 100.4 by 50.6 area gives bounds 0, 0, 100, 51.
        drawable.setBounds(0, 0, width, height)
        // restore runs in finally so the canvas state is put back even if draw throws.
        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }
}
