package app.core

import animation.AnimationState
import animation.FloatVector
import java.util.concurrent.CancellationException

/**
 * Extends CancellationException so coroutines treat it as cancellation, not failure.
 */
class AnimationCancelledException(
    val animationId: Int,
    val previousAnimation: AnimationState<Float, FloatVector>
) : CancellationException()
