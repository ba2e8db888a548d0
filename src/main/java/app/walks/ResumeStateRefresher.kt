/*
 * Lifecycle callback that, on each resume of the walks tab, clears cached request states for the
 * activity type currently shown. It holds eight shared references: the four walk states are
 * cleared when activityType equals "Walking", and the four grooming states otherwise. Every other
 * lifecycle event is ignored.
 */
package app.walks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.WalksTabActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import kotlin.jvm.internal.Ref
import requests.RequestState

class ResumeStateRefresher(
    private val activity: WalksTabActivity,
    private val upcomingWalksState: Ref.ObjectRef<RequestState<ScheduledWalksResponse>>,
    private val pastWalksState: Ref.ObjectRef<RequestState<ScheduledWalksResponse>>,
    private val walkRequestsState: Ref.ObjectRef<RequestState<ScheduledWalksResponse>>,
    private val walkHistoryState: Ref.ObjectRef<RequestState<ScheduledWalksResponse>>,
    private val upcomingGroomingState: Ref.ObjectRef<RequestState<ScheduledGroomingResponse>>,
    private val pastGroomingState: Ref.ObjectRef<RequestState<ScheduledGroomingResponse>>,
    private val groomingRequestsState: Ref.ObjectRef<RequestState<ScheduledGroomingResponse>>,
    private val groomingHistoryState: Ref.ObjectRef<RequestState<ScheduledGroomingResponse>>,
) : Function2<LifecycleOwner, Lifecycle.Event, Unit> {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Any other value, including a different spelling or case, selects the grooming
                // states.
                if (activity.activityType == "Walking") {
                    // The safe calls skip any reference whose element is still null.
                    upcomingWalksState.element?.clear()
                    pastWalksState.element?.clear()
                    walkRequestsState.element?.clear()
                    walkHistoryState.element?.clear()
                } else {
                    upcomingGroomingState.element?.clear()
                    pastGroomingState.element?.clear()
                    groomingRequestsState.element?.clear()
                    groomingHistoryState.element?.clear()
                }
            }
            // Every event other than ON_RESUME, including ON_ANY, is ignored.
            Lifecycle.Event.ON_CREATE,
            Lifecycle.Event.ON_START -> {}
            Lifecycle.Event.ON_PAUSE,
            Lifecycle.Event.ON_STOP,
            Lifecycle.Event.ON_DESTROY,
            Lifecycle.Event.ON_ANY -> {}
        }
    }
}
