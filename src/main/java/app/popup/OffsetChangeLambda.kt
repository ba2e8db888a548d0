package app.popup

import t3.l_2

/** Stores the measured content size in [PopupLayout] and updates its position. */
class OffsetChangeLambda(@JvmField val popupLayout: PopupLayout) : (l_2) -> Unit {
    override fun invoke(size: l_2) {
        // The new size is stored before updatePosition, which runs on every call.
        popupLayout.popupContentSize.value = l_2(size.a)
        popupLayout.updatePosition()
    }
}
