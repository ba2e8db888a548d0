/*
 * Sets three layer values from the swipe Animatable's current x each time the layer block runs, so
 * the layer follows the drag and settle animation. A magnitude of 5 px or more counts as moved,
 * and exactly ±5 counts too; anything strictly between -5 and 5 counts as rest.
 */
package app.grooming.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.abs

class GraphicsLayerSwipeBlock(
    private val offsetState: Animatable<Offset, AnimationVector2D>,
    private val swipeDistance: Float,
    private val stepIndex: Int
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Offsets within 5px of the rest position leave the layer untouched.
        graphicsLayer.run {
            // N gets the negated magnitude capped at 44: x = 120 and x = -120 both give -44, x =
            // 30 gives -30, and rest gives 0.
            N(
                if ( offsetState.value.x >= 5f
                    || offsetState.value.x <= -5f
                ) -abs(
                    offsetState.value.x
                ).coerceAtMost(44f)
                else 0f
            )
            // L and M get the same value: swipeDistance plus |x|/1000, capped at 1.06 - 0.03 ×
            // stepIndex. With swipeDistance 0.9, stepIndex 1 and x = 200, that is min(1.1, 1.03) =
            // 1.03. At rest they get swipeDistance with no cap.
            L(
                if (offsetState.value.x >= 5f || offsetState.value.x <= -5f)
                    minOf(
                        swipeDistance +  (abs(offsetState.value.x) / 1000),
                        1.06f - stepIndex * 0.03f
                    )
                else swipeDistance
            )
            M(
                if (offsetState.value.x >= 5f || offsetState.value.x <= -5f)
                    minOf(
                        swipeDistance +  (abs(offsetState.value.x) / 1000),
                        1.06f - stepIndex * 0.03f
                    )
                else swipeDistance
            )
        }
    }
}
