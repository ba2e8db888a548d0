/*
 * Feeds each animation frame into the bottom sheet's peek height. The animator must produce Int
 * values, for example from ofInt, or the cast throws.
 */
package app.walks

import android.animation.ValueAnimator
import com.torvavik.screens.dogWalking.MapsActivity

class PeekHeightAnimator(private val activity: MapsActivity): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Update the peek height
        activity.bottomSheetBehavior.peekHeight = valueAnimator.animatedValue as Int
    }
}
