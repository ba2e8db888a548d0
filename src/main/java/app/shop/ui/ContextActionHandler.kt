/*
 * Calls fragment.onResultGranted with the stored context only when invoked with true; false does
 * nothing.
 */
package app.shop.ui

import android.content.Context

class ContextActionHandler(
    private val fragment: ContentFragment,
    private val context: Context,
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            fragment.onResultGranted(context)
        }
    }
}
