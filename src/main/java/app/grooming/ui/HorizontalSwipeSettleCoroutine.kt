/*
 * Handles one horizontal drag event in three steps. It consumes the pointer change, moves the
 * offset by the drag amount, then animates either to ± the pointer area's width or back to 0.
 * onSwiped runs once the offset has fully reached the edge. snapTo and animateTo cancel any
 * animation still running on offsetState, so a newer drag event cuts off an earlier settle before
 * its onSwiped check.
 */
package app.grooming.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SnapSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

class HorizontalSwipeSettleCoroutine(
    private val change: PointerInputChange,
    private val offsetState: Animatable<Offset, AnimationVector2D>,
    private val swipeDistance: Float,
    private val layoutSize: PointerInputScope,
    private val animationSpec: AnimationSpec<Offset>,
    private val onSwiped: () -> Unit

) {
    suspend fun invokeSuspend() {
        change.consume()

        // Snapping first makes the threshold test below read the dragged position. At width 1080,
        // x = 200 plus a 60 px drag gives 260, so the target is 1080.
        offsetState.snapTo(
            Offset(offsetState.value.x + swipeDistance, 0f)
        )

        // Past 250px the card flies off in the drag direction, otherwise it settles back.
        val targetX = when {
            offsetState.value.x > 250f -> layoutSize.size.width.toFloat()
            offsetState.value.x < -250f -> -layoutSize.size.width.toFloat()
            else -> 0f
        }

        // Suspends until the animation finishes or is cancelled by a later snapTo or animateTo on
        // the same Animatable.
        offsetState.animateTo(
            Offset(targetX, 0f),
            animationSpec
        )


        if (kotlin.math.abs(
                offsetState.value.x
            ) == layoutSize.size.width.toFloat()
        ) {
            onSwiped()
            // Returns the offset to rest at once after onSwiped, so the same Animatable starts
            // from 0 for the next card.
            offsetState.animateTo(
                Offset(0f, 0f),
                SnapSpec(0)
            )
        }
    }
}
