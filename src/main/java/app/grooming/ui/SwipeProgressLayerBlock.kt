/*
 * Passes the current swipe offset divided by 80 to J on the graphics layer each time the block
 * runs.
 */
package app.grooming.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope

class SwipeProgressLayerBlock(
    private val offsetState: Animatable<Offset, AnimationVector2D>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // The value is not clamped and keeps its sign: x = 40 gives 0.5, and x = -160 gives -2.
        graphicsLayer.J(offsetState.value.x / 80f)
    }
}
