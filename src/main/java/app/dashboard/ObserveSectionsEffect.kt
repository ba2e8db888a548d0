package app.dashboard

import app.state.PdState
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.subscribers_pd.model.PdSectionModel
import kotlin.jvm.internal.h0_2
import r1.a1_2
import r1.z1_2

/**
 * Observes the dashboard's sections with its view lifecycle.
 */
class ObserveSectionsEffect(
    private val loadingFlag: z1_2<Boolean>,
    private val sectionsState: z1_2<PdState>,
    private val groomingState: z1_2<Boolean>,
    private val sections: b2.v_2<PdSectionModel>,
    private val dashboard: DashboardFragment,
    private val walks: h0_2<b2.v_2<ScheduledWalksResponse>>,
    private val grooming: h0_2<b2.v_2<ScheduledGroomingResponse>>
) : (a1_2) -> Any {
    override fun invoke(context: a1_2): Any {
        // A new observer is built on each effect run and holds every state it writes into.
        val plansObserver = SectionsListObserver(loadingFlag,sectionsState,groomingState, sections,dashboard,walks , grooming)

        // Tied to the view lifecycle, so a recreated view gets its own registration and a
        // destroyed view stops receiving section updates.
        dashboard.viewModel.pdSections.observe(dashboard.viewLifecycleOwner, plansObserver)

        // The returned object gets the same observer instance that was registered.
        return PlansObserverDisposable(dashboard, plansObserver)
    }
}
