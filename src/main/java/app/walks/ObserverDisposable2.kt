package app.walks

import com.torvavik.screens.dogWalking.FeedbackDogWalkingActivity
import com.torvavik.screens.dogWalking.ScheduledGroomingObserver
import r1.z0_2

internal class ObserverDisposable2(
    private val activity: FeedbackDogWalkingActivity,
    private val observer: ScheduledGroomingObserver
) : z0_2 {
    /**
     * Removes exactly this observer instance; other observers of groomingScheduledSessionRecord
     * stay attached.
     */
    override fun dispose() {
        this.activity.getGroomingViewModel().groomingScheduledSessionRecord.removeObserver(this.observer)
    }
}
