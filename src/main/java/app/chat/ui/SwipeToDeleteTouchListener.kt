/*
 * Reports a swipe-to-delete once the finger lifts or the gesture is cancelled far enough from
 * rest.
 */
package app.chat.ui

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SwipeToDeleteTouchListener(
    private val swipeHelper: SwipeToDeleteHelper,
    private val viewHolder: RecyclerView.ViewHolder
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // The flag is set only on release or cancel, and a down or move event clears it.
        swipeHelper.isSwiping = (event.action == MotionEvent.ACTION_CANCEL
                || event.action == MotionEvent.ACTION_UP)

        if (swipeHelper.isSwiping) {
            // The view must have been dragged at least 100 dp either way. Its translation is
            // compared as an absolute value against the helper's pixel conversion.
            if (abs(swipeHelper.mView.translationX) >= swipeHelper.dpToPx(100)) {
                swipeHelper.callback.onSwipe(viewHolder.adapterPosition)
            }
        }

        // Returning false leaves the event unconsumed, so other handlers still receive it.
        return false
    }
}
