/*
 * Turns horizontal drags on a pointer input area into swipe animations. invokeSuspend installs a
 * drag detector whose callback launches a new HorizontalSwipeSettleCoroutine in scope for each
 * drag event. Every such coroutine shares offsetState, animationSpec and onSwiped, so each later
 * event's snap cancels the animation an earlier one started.
 */
package app.grooming.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwipeStateCollector(
    private val scope: CoroutineScope,
    private val offsetState: Animatable<Offset, AnimationVector2D>,
    private val animationSpec: AnimationSpec<Offset>,
    private val onSwiped: () -> Unit
) {
    /**
     * Adapts the drag callback signature to HorizontalSwipeSettleCoroutine, passing the event's
     * horizontal drag amount as the distance to add.
     */
    private class SwipeChangeHandler(
        private val scope: CoroutineScope,
        private val offsetState: Animatable<Offset, AnimationVector2D>,
        private val pointerInputScope: PointerInputScope,
        private val animationSpec: AnimationSpec<Offset>,
        private val onSwiped: () -> Unit
    ) : (PointerInputChange, Float) -> Unit {
        override fun invoke(change: PointerInputChange, dragAmount: Float) {
            // The drag callback is not a suspend function, so the suspending Animatable work runs
            // in a coroutine launched on scope rather than inline.
            HorizontalSwipeSettleCoroutine(
                change,
                offsetState,
                dragAmount,
                pointerInputScope,
                animationSpec,
                onSwiped
            ).let { scope.launch { it.invokeSuspend() } }
        }
    }

    suspend fun invokeSuspend(pointerInputScope: PointerInputScope) {

        // detectHorizontalDragGestures keeps handling gesture after gesture and only returns when
        // the pointer input coroutine is cancelled, so this call stays suspended while the area is
        // active.
        pointerInputScope.detectHorizontalDragGestures(
            onHorizontalDrag = SwipeChangeHandler(
                scope,
                offsetState,
                pointerInputScope,
                animationSpec,
                onSwiped
            )
        )


    }
}
