package app.walks

import com.torvavik.screens.dogWalking.DuplicateCounterResetObserver
import com.torvavik.screens.dogWalking.FeedbackDogWalkingActivity
import r1.z0_2

class FeedbackObserverDisposable2(
    private val activity: FeedbackDogWalkingActivity,
    private val observer: DuplicateCounterResetObserver
) : z0_2 {
    /**
     * Removes the observer from n so it gets no updates after disposal.
     */
    override fun dispose() {
        activity.getSelfWalkViewModel().n.removeObserver(observer)
    }
}
