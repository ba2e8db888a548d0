/*
 * A CancellationException that carries an animation id and a Float AnimationState for whoever
 * catches it.
 */
package app.core

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import java.util.concurrent.CancellationException

class AnimationCancelledException(
    val animationId: Int,
    val previousAnimation: AnimationState<Float, AnimationVector1D>
) : CancellationException()
