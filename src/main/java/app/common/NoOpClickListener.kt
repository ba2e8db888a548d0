package app.common

import android.view.View

/** A click listener that does nothing, for a button that is shown but has no action yet. */
class NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
