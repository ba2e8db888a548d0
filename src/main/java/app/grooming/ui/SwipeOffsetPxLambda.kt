/*
 * Produces a fixed offset shifted left by offsetPx: 20 gives (-20, 0).
 */
package app.grooming.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class SwipeOffsetPxLambda(private val offsetPx: Int) : (Density) -> IntOffset {
    override fun invoke(offset: Density): IntOffset = IntOffset(-offsetPx, 0)
}
