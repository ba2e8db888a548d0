package app.walking.ui

import r1.z0_2

class SubscriptionPlansDisposable(
    val owner: WalkBottomSheetFragment,
    val observer: SubmitErrorObserver
) : z0_2 {
    /**
     * Must be the same SubmitErrorObserver instance that was registered, or it stays attached.
     */
    override fun dispose() {
        this.owner.getGroomingViewModel().errorMessage.removeObserver(this.observer)
    }
}
