package app.walks

import com.torvavik.screens.dogWalking.CoinsEarnedObserver
import com.torvavik.screens.dogWalking.FeedbackDogWalkingActivity
import r1.z0_2

class FeedbackStateDisposable(
    private val activity: FeedbackDogWalkingActivity,
    private val observer: CoinsEarnedObserver
) : z0_2 {
    /**
     * Removes the observer from e so it gets no updates after disposal.
     */
    override fun dispose() {
        activity.getSelfWalkViewModel().e.removeObserver(observer)
    }
}
