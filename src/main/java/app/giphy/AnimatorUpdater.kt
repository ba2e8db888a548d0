/*
 * Pushes each animation frame to a target picked by kind: kind 0 sets a watermark drawable's alpha
 * from Int values, and any other kind shifts an attribution view sideways by Float values.
 */
package app.giphy

import android.animation.ValueAnimator
import video.AttributionHost

class AnimatorUpdater(val target: Any, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val wa = target as WatermarkAnimator
                wa.drawable.alpha = animator.animatedValue as Int
            }
            else -> {
                val host = target as AttributionHost
                // A null attribution view turns the frame into a no-op.
                host.videoAttributionView?.also {
                    val v = animator.animatedValue as Float
                    it.translationX = v
                }
            }
        }
    }
}
