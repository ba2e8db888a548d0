package app.dashboard

import app.home.data.PriorityBannerData
import app.state.PdState
import com.cometchat.pro.models.Group
import com.torvavik.model.game.GameTokenModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogGrooming.model.response.GroomingSubscriptionPlans
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.db.NewTrialsNPlans
import com.torvavik.screens.subscribers_pd.model.DailyMissionDataModel
import com.torvavik.screens.subscribers_pd.model.PdFirebaseDataModel
import com.torvavik.screens.subscribers_pd.model.PdSectionModel
import kotlin.jvm.internal.h0_2
import r1.z1_2

class LazyColumnContentBuilder(
    private val banners: b2.v_2<PriorityBannerData>,
    private val sections: b2.v_2<PdSectionModel>,
    private val dashboard: DashboardFragment,
    private val loadingFlag: z1_2<Boolean>,
    private val firebaseData: z1_2<PdFirebaseDataModel>,
    private val gameToken: z1_2<GameTokenModel>,
    private val groups: h0_2<b2.v_2<Group>>,
    private val walks: h0_2<b2.v_2<ScheduledWalksResponse>>,
    private val grooming: h0_2<b2.v_2<ScheduledGroomingResponse>>,
    private val countState: z1_2<Int>,
    private val groomingPlans: b2.v_2<GroomingSubscriptionPlans>,
    private val trialsPlans: z1_2<NewTrialsNPlans>,
    private val user: z1_2<NewUserModel>,
    private val pdState: z1_2<PdState>,
    private val stringState: z1_2<String>,
    private val dailyMission: z1_2<DailyMissionDataModel>,
) : (a1.i0_2) -> Unit {
    /**
     * Entries are added in a fixed order: the header, then banners, then sections followed by the
     * personal dashboard item.
     */
    override fun invoke(scope: a1.i0_2) {
        // The header entry is added unconditionally, so it appears even when there are no banners
        // or sections.
        scope.d(
            null,
            null,
            y1.b_2.c(-527817994, PdHeaderItemLambda(dashboard, loadingFlag, firebaseData, gameToken), true)
        )
        // The banner entry is skipped when the list is empty; size >= 1 is the same as not empty.
        if (banners.size >= 1) {
            scope.d(
                null,
                null,
                y1.b_2.c(
                    -7833029,
                    LearnState(
                        banners = banners,
                        padding = androidx.compose.foundation.layout.c_2.a,
                        dashboard = dashboard
                    ),
                    true
                )
            )
        }

        if (!sections.isEmpty()) {
            // A single call covers every section, with sections.size as the count; three sections
            // pass 3.
            scope.f(
                sections.size,
                null,
                IndexedItemMapper(sections, NullMapper),
                y1.b_2.c(
                    -632812321,
                    PdSectionItems(
                        sections,
                        groups,
                        dashboard,
                        walks,
                        grooming,
                        countState,
                        groomingPlans,
                        trialsPlans,
                        user,
                        pdState,
                        stringState,
                        firebaseData,
                        dailyMission
                    ),
                    true
                )
            )
            // Inside the sections check, so the personal dashboard item appears only after at
            // least one section and never on its own.
            scope.d(
                null,
                null,
                y1.b_2.c(-317840668, PersonalDashboardItem(dashboard), true)
            )
        }
    }
}
