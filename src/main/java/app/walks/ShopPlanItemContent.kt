/*
 * Composable item renderer for a lazy list of shop entries. For each index it reports whether the
 * list rests exactly on the selected index, then draws ShopCategoryContent with the current plans
 * and a remembered click handler.
 */
package app.walks

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.util3.AnalyticsTracker
import app.util3.SharedPrefs
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.db.TrialsNPlans
import com.torvavik.screens.shop.ShopViewModel
import androidx.fragment.app.FragmentManager
import app.shop.search.ShopResponseList
import shop.model.ServicesImagesModel

class ShopPlanItemContent(
    private val items: ShopResponseList,
    private val onPlanSelected: (Boolean) -> Unit,
    private val scrollState: LazyListState,
    private val context: Context,
    private val session: ServicesImagesModel,
    private val eventTracker: AnalyticsTracker,
    private val viewModel: ShopViewModel,
    private val source: String,
    private val fragmentManager: FragmentManager,
    private val navigator: SharedPrefs,
    private val firestore: FirebaseFirestore,
    private val user: NewUserModel,
    private val onPlanClick: (Any?) -> Unit,
    changed: Int,
    private val bitmask: Int,
    private val selectedIndex: androidx.compose.runtime.MutableState<Int>,
    private val plansState: androidx.compose.runtime.MutableState<List<TrialsNPlans>>
) : @Composable (LazyItemScope, Int) -> Unit {

    @androidx.compose.runtime.Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // This is true only when the selected item is the first visible one with zero offset. For
        // example, with selectedIndex 2 and first visible item 2, an offset of 0 gives true and an
        // offset of 15 gives false.
        val isSelectedViaScroll = scrollState.firstVisibleItemIndex == selectedIndex.value && scrollState.firstVisibleItemScrollOffset == 0
        // This runs on every composition of the item, not on a user event.
        onPlanSelected(isSelectedViaScroll)
        // Reading plansState.value here makes the item recompose when the plans list changes.
        val allPlans = plansState.value
        // Because remember is keyed on onPlanClick, the same lambda instance is kept across
        // recompositions until onPlanClick changes.
        val onClick = remember(onPlanClick) { { plan: Any? -> onPlanClick(plan) } }

        app.shop.ui.ShopCategoryContent(
            item, context, session, eventTracker, false, false, viewModel, source, allPlans, fragmentManager, navigator, firestore, user, onClick
        )
    }
}
