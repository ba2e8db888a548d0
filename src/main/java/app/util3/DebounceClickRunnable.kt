/*
 * Runnable that, when run, installs a debouncing click listener with the given delay on the view.
 */
package app.util3

import android.view.View

class DebounceClickRunnable(
    private val view: View,
    private val delay: Long,
    private val action: (View) -> Unit
) : Runnable {
    override fun run() {
        view.setOnClickListener(DebounceClickListener(delay, action))
    }
}
