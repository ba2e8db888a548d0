/*
 * Turns the swipe Animatable's current x into a whole-pixel offset with y fixed at 0; for example,
 * 12.6 becomes (13, 0).
 */
package app.grooming.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class SwipeOffsetDpLambda(
    private val offsetState: Animatable<Offset, AnimationVector2D>
) : (Density) -> IntOffset {
    /**
     * Reads offsetState on every call, so the offset follows the running animation.
     */
    override fun invoke(offset: Density): IntOffset = IntOffset(
        offsetState.value.x.roundToInt(), 0)
}
