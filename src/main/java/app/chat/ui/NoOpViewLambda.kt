package app.chat.ui

import android.view.View

/**
 * Single shared instance for places that need a View click handler but must do nothing.
 */
object NoOpViewLambda : (View) -> Unit {
    override fun invoke(v: View) {
        // No operation - this function does nothing
    }
}
