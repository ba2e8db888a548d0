/*
 * Forwards Drawable callbacks to a DrawablePainter: each invalidation bumps the painter's counter
 * state and refreshes its size state, and scheduling and unscheduling go through the shared
 * main-thread handler.
 */
package app.drawable

import android.graphics.drawable.Drawable

class DrawableCallback(val owner: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        // onDraw reads this counter, so incrementing it makes Compose redraw; the cast assumes
        // alphaState only ever holds an Int.
        val nextAlpha = (owner.alphaState.value as Int) + 1
        owner.alphaState.value = nextAlpha
        owner.sizeState.value = DrawableSizes.getIntrinsicSize(owner.drawable)
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        DrawableSizes.mainHandler.value.postAtTime(what, time)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        DrawableSizes.mainHandler.value.removeCallbacks(what)
    }
}
