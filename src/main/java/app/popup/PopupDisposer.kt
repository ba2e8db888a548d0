package app.popup

import androidx.lifecycle.ViewTreeLifecycleOwner
import r1.z0_2

class PopupDisposer(@JvmField val popupLayout: PopupLayout) : z0_2 {
    /** Disposes the composition of [PopupLayout] and removes it from the window. */
    override fun dispose() = with(popupLayout) {
        // Composition and listeners are released before the view is removed from its parent.
        disposeComposition()
        ViewTreeLifecycleOwner.set(this, null)
        composeView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        parentView.removeViewImmediate(this)
    }
}
