/*
 * Fills a scope with dashboard content through a fixed sequence of calls: a header is always
 * passed, a banner block follows only when banners exist, and a per-section block plus a closing
 * PersonalDashboardItem follow only when sections exist. Only banners.size and sections are read
 * here; every other state holder is passed on unread to PdSectionItems or the header lambda. Each
 * block is wrapped by the same y1.b_2.c call before it reaches the scope.
 */
package app.dashboard

import androidx.compose.runtime.snapshots.SnapshotStateList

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
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState
class LazyColumnContentBuilder(
    private val banners: SnapshotStateList<PriorityBannerData>,
    private val sections: SnapshotStateList<PdSectionModel>,
    private val dashboard: DashboardFragment,
    private val loadingFlag: MutableState<Boolean>,
    private val firebaseData: MutableState<PdFirebaseDataModel>,
    private val gameToken: MutableState<GameTokenModel>,
    private val groups: Ref.ObjectRef<SnapshotStateList<Group>>,
    private val walks: Ref.ObjectRef<SnapshotStateList<ScheduledWalksResponse>>,
    private val grooming: Ref.ObjectRef<SnapshotStateList<ScheduledGroomingResponse>>,
    private val countState: MutableState<Int>,
    private val groomingPlans: SnapshotStateList<GroomingSubscriptionPlans>,
    private val trialsPlans: MutableState<NewTrialsNPlans>,
    private val user: MutableState<NewUserModel>,
    private val pdState: MutableState<PdState>,
    private val stringState: MutableState<String>,
    private val dailyMission: MutableState<DailyMissionDataModel>,
) : (a1.i0_2) -> Unit {
    /**
     * The header call comes first and has no condition, so the scope receives it even when banners
     * and sections are both empty.
     */
    override fun invoke(scope: a1.i0_2) {
        scope.d(
            null,
            null,
            y1.b_2.c(-527817994, PdHeaderItemLambda(dashboard, loadingFlag, firebaseData, gameToken), true)
        )
        // With no banners this step is skipped; LearnState gets the live banners list itself, not
        // a copy of its current size.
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

        // The section count is the first argument, and IndexedItemMapper pairs the sections list
        // with NullMapper; with zero sections both this call and the next are skipped.
        if (!sections.isEmpty()) {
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
            // PersonalDashboardItem sits inside the same check and after the section call, so it
            // is passed only when at least one section exists.
            scope.d(
                null,
                null,
                y1.b_2.c(-317840668, PersonalDashboardItem(dashboard), true)
            )
        }
    }
}
