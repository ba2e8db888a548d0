/*
 * Hides game.binding.lottieView when an animation ends. Start, cancel and repeat do nothing, so a
 * cancel alone leaves the view shown.
 */
package app.zentatia

import android.animation.Animator
import app.util4.hide
import com.torvavik.screens.home.game.ZentaTia

internal class LottieAnimatorListener(
    private val game: ZentaTia
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        game.binding.lottieView.hide()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
