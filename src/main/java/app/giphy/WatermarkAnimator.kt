/*
 * Holds a watermark drawable that starts invisible and an animator that fades alpha from 255 to 0
 * over 800 ms after a one-second delay.
 */
package app.giphy

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.google.android.gms.internal.cast.s0_2
import compat.ColorResources

class WatermarkAnimator(context: Context) {
    /**
     * mutate() keeps these alpha changes away from other users of this drawable.
     */
    val drawable: Drawable = ColorResources.ProgressDrawableFactory.getDrawable(context, 2131231703)!!.mutate()
    val animator = ValueAnimator.ofInt(255, 0)
    val iconSize = s0_2.g(10)
    val margin = s0_2.g(12)
    val bounds = Rect()

    init {
        drawable.alpha = 0
        animator.duration = 800L
        animator.startDelay = 1000L
    }
}
