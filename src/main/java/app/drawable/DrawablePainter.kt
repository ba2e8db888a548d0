package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.gms.internal.cast.q0
import drawing.DrawArea
import geometry.PackedSize
import graphics.CanvasDefaults
import graphics.TintFilter
import graphics.WrappedCanvas
import layout.LayoutDirectionKind
import painting.PainterBase
import runtime.RememberCallbacks
import runtime.StateCells

class DrawablePainter(val drawable: Drawable) : PainterBase(), RememberCallbacks {

    // State variables for recomposition and callback handling
    val alphaState = StateCells.stateOf(0)
    val sizeState = StateCells.stateOf(PackedSize(DrawableSizes.getIntrinsicSize(drawable)))
    val callbackLazy = lazy { DrawableCallback(this) }

    /**
     * A negative intrinsic width or height means no intrinsic size, and the bounds are then left
     * as they are.
     */
    init {
        // Use the intrinsic bounds when the drawable reports them
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
        }
    }

    /**
     * The callback is attached before start so that animation frames reach invalidateDrawable.
     */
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
     * Clearing the callback stops the drawable from holding this painter after it leaves
     * composition.
     */
    override fun onForgotten() {
        if (drawable is Animatable) {
            drawable.stop()
        }
        drawable.setVisible(false, false)
        drawable.setCallback(null)
    }

    /**
     * alpha runs from 0 to 1, is scaled by 255 and clamped to 0..255, the range setAlpha takes.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        val alphaInt = q0.c(alpha * 255).coerceIn(0, 255)
        drawable.setAlpha(alphaInt)
        return true
    }

    override fun applyColorFilter(colorFilter: TintFilter?): Boolean {
        drawable.setColorFilter(colorFilter?.nativeFilter)
        return true
    }

    /**
     * Ordinal 0 maps to LTR and 1 to RTL, and any other ordinal throws.
     */
    override fun applyLayoutDirection(layoutDirectionAndroid: LayoutDirectionKind) {
        drawable.layoutDirection = when (layoutDirectionAndroid.ordinal) {
            0 -> View.LAYOUT_DIRECTION_LTR
            1 -> View.LAYOUT_DIRECTION_RTL
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun intrinsicSize(): Long {
        return (sizeState.value as PackedSize).packedValue
    }

    override fun onDraw(drawScope: DrawArea) {
        val canvas = drawScope.drawContext().canvas()
        // Read so that a changed invalidation count redraws
        alphaState.value as Int
        val width = q0.c(PackedSize.widthOf(drawScope.size()))
        val height = q0.c(PackedSize.heightOf(drawScope.size()))

        // Bounds follow the current draw area on every draw and replace the intrinsic bounds set
        // at construction.
        drawable.setBounds(0, 0, width, height)
        // Restoring in finally keeps the canvas state balanced even if draw throws.
        try {
            canvas.save()
            CanvasDefaults.placeholderCanvas
            // This cast throws if the canvas is not a WrappedCanvas.
            drawable.draw((canvas as WrappedCanvas).nativeCanvas)
        } finally {
            canvas.restore()
        }
    }
}
