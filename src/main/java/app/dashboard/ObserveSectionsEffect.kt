/*
 * Runs as a disposable effect that subscribes a SectionsListObserver to the dashboard's pdSections
 * LiveData. It returns a PlansObserverDisposable built from the same dashboard and observer
 * instance, so the returned handle refers to exactly the subscription made here. The observer is
 * given the loading flag, PdState, grooming flag, section list and both Ref holders at
 * construction.
 */
package app.dashboard

import androidx.compose.runtime.snapshots.SnapshotStateList

import app.state.PdState
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.subscribers_pd.model.PdSectionModel
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
/**
 * Observes the dashboard's sections with its view lifecycle.
 */
class ObserveSectionsEffect(
    private val loadingFlag: MutableState<Boolean>,
    private val sectionsState: MutableState<PdState>,
    private val groomingState: MutableState<Boolean>,
    private val sections: SnapshotStateList<PdSectionModel>,
    private val dashboard: DashboardFragment,
    private val walks: Ref.ObjectRef<SnapshotStateList<ScheduledWalksResponse>?>,
    private val grooming: Ref.ObjectRef<SnapshotStateList<ScheduledGroomingResponse>?>
) : (DisposableEffectScope) -> Any {
    override fun invoke(context: DisposableEffectScope): Any {
        // The walks and grooming holders are passed as Ref objects whose lists may be null, so the
        // observer sees whatever list they hold later.
        val plansObserver = SectionsListObserver(loadingFlag,sectionsState,groomingState, sections,dashboard,walks , grooming)

        // Using viewLifecycleOwner ties delivery to the fragment's view, so LiveData stops calling
        // this observer after that view is destroyed.
        dashboard.viewModel.pdSections.observe(dashboard.viewLifecycleOwner, plansObserver)

        return PlansObserverDisposable(dashboard, plansObserver)
    }
}
