/*
 * Lays out the walking checkout as a modal bottom sheet over the main checkout screen, passing the
 * states it holds to both. CheckoutSheetContent builds the sheet and CheckoutScreenContent the
 * screen beneath it; many of the same MutableState objects and the one ModalBottomSheetState go to
 * both, so a value written in the sheet is read by the screen on its next recomposition, and the
 * reverse. All state is created by the caller and only referenced here.
 */
package app.walking.ui

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.dp
import shop.model.AppliedDiscountModel
import shop.model.ShopDiscountModel
import shop.model.ShopProductsModel
import com.torvavik.model.game.GameTokenModel
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.dogWalking.WalkAddressModel
import com.torvavik.screens.dogWalking.db.TrialScheduleResponse
import com.torvavik.screens.dogWalking.db.WalkerProfile
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import com.torvavik.screens.shop.ServiceableModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Holds references to states owned by the caller and creates none. Coupons, trial schedules,
 * maximum pet count, name, date and petList reach only the sheet, while tokenState, productState2,
 * both price states, stateHolder, retryState, serviceableState and boolState3 to boolState5 reach
 * only the screen.
 */
@OptIn(ExperimentalMaterialApi::class)
class WalkingCheckoutContent(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val serviceTypeState: MutableState<String>,
    private val activity: WalkingCheckoutActivity,
    private val addressState: MutableState<String?>,
    private val phoneState: MutableState<String?>,
    private val couponsState: MutableState<List<ShopDiscountModel?>>,
    private val productState: MutableState<ShopProductsModel?>,
    private val appliedState: MutableState<AppliedDiscountModel?>,
    private val promoState: MutableState<String?>,
    private val integerState: MutableState<Int?>,
    private val trialSchedules: Ref.ObjectRef<SnapshotStateList<TrialScheduleResponse>>,
    private val walkerState: MutableState<WalkerProfile?>,
    private val maxPetState: MutableState<Int?>,
    private val startState: MutableState<Long?>,
    private val endState: MutableState<Long?>,
    private val allowState: MutableState<Boolean>,
    private val nameState: MutableState<String?>,
    private val dateState: MutableState<String?>,
    private val loadState: MutableState<Boolean>,
    private val petList: Ref.ObjectRef<List<NewPetModel>>,
    private val petItem: Ref.ObjectRef<SnapshotStateList<NewPetModel>>,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val flagState: MutableState<Boolean>,
    private val addressModelState: MutableState<WalkAddressModel?>,
    private val timeState: MutableState<Long>,
    private val textState: MutableState<String?>,
    private val textState2: MutableState<String?>,
    private val boolState: MutableState<Boolean?>,
    private val boolState2: MutableState<Boolean?>,
    private val boolState3: MutableState<Boolean?>,
    private val boolState4: MutableState<Boolean>,
    private val tokenState: MutableState<GameTokenModel?>,
    private val productState2: MutableState<ShopProductsModel?>,
    private val priceState: MutableState<Double>,
    private val stateHolder: Any,
    private val retryState: State<Int>,
    private val priceState2: MutableState<Double>,
    private val serviceableState: MutableState<ServiceableModel?>,
    private val boolState5: MutableState<Boolean>
) {
    // Builds both content objects anew on every composition and invokes them at once, so they keep
    // nothing of their own between recompositions.
    @Composable
    operator fun invoke() {
        // The colour is read here because MaterialTheme.colorScheme can only be read from
        // composable code, and the result is then handed to the layout.
        val sheetBackground = MaterialTheme.colorScheme.onSurfaceVariant
        // Only the top corners are rounded, since the sheet rises from the bottom edge.
        val sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        // Arguments are positional and ordered differently for each callee, for example scope is
        // first for the sheet but thirteenth for the screen, so any added or moved parameter must
        // follow that callee's own order.
        ModalBottomSheetLayout(
            sheetContent = {
                CheckoutSheetContent(
                    scope, serviceTypeState, activity, sheetState, addressState, phoneState, couponsState,
                    productState, appliedState, promoState, integerState, trialSchedules, walkerState, maxPetState,
                    startState, endState, allowState, nameState, dateState, loadState, petList, petItem, launcher,
                    flagState, addressModelState, timeState, textState, textState2, boolState, boolState2
                )()
            },
            sheetState = sheetState,
            sheetShape = sheetShape,
            sheetBackgroundColor = sheetBackground,
            content = {
                CheckoutScreenContent(
                    boolState3, boolState4, activity, tokenState, productState, promoState, timeState, productState2,
                    appliedState, priceState, addressState, phoneState, scope, serviceTypeState, sheetState,
                    stateHolder, boolState, retryState, flagState, priceState2, petItem, integerState, launcher,
                    startState, endState, loadState, addressModelState, textState, textState2, walkerState,
                    allowState, serviceableState, boolState5, boolState2
                )()
            }
        )
    }
}
