package app.walking.ui

import r1.z0_2

class WalkAddressDisposable(
    val owner: WalkBottomSheetFragment,
    val observer: WalkAddressObserver
) : z0_2 {
    /**
     * Only the registered WalkAddressObserver object is removed; any other instance stays
     * attached.
     */
    override fun dispose() {
        this.owner.getWalkViewModel().walkAddress.removeObserver(this.observer)
    }
}
