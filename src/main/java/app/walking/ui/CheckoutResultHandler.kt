/*
 * Handles the result that WalkingCheckoutActivity gets back from a launched activity and writes it
 * into Compose state owned by the caller. On an OK result it reads the payment failure and
 * processing flags. A failure sets the status to "Failure" and launches a coroutine with the
 * bottom sheet state. When payment neither failed nor is still processing, it reads the address
 * and serviceable data from the intent and swaps the chosen plan for one the returned city offers.
 * Then, if the activity has an address and the trial is unchecked, it starts a trial booking.
 */
package app.walking.ui

import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.gson.JsonObject
import com.torvavik.screens.dogWalking.WalkAddressModel
import com.torvavik.screens.dogWalking.db.WalkerProfile
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import com.torvavik.screens.shop.ServiceableModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.jvm.internal.Ref
import shop.model.ShopProductsModel

/**
 * Used as an activity result callback. Every constructor argument is state owned by the caller,
 * and invoke only writes to it, so the handler keeps no state of its own.
 */
class CheckoutResultHandler(private val activity: WalkingCheckoutActivity, private val scope: CoroutineScope, private val paymentFailed: MutableState<Boolean>, private val bookingStatus: MutableState<String>, private val viewModel: androidx.compose.material.ModalBottomSheetState, private val paymentProcessing: MutableState<Boolean>, private val planListRef: Ref.ObjectRef<SnapshotStateList<ShopProductsModel>>, private val serviceableState: MutableState<ServiceableModel?>, private val planState: MutableState<ShopProductsModel>, private val planTypeState: MutableState<String>, private val planSelected: MutableState<Boolean>, private val addressState: MutableState<WalkAddressModel?>, private val trialChecked: MutableState<Boolean>, private val bookingCountState: MutableState<Int>, private val walkerProfileState: MutableState<WalkerProfile>, private val walkerInfoState: MutableState<String>) : Function1<ActivityResult, Unit> {
    override fun invoke(res: ActivityResult) {
        // The loading dialog is dismissed first, for every result code, cancellations included.
        activity.dismissLoadingDialog()
        // -1 is Activity.RESULT_OK
        if (res.resultCode == -1) {
            // A missing intent and a missing extra both give false, so only an explicit true marks
            // a failure.
            paymentFailed.value = res.data?.getBooleanExtra("isPaymentFailure", false) ?: false
            if (paymentFailed.value) {
                bookingStatus.value = "Failure"
                // After the launch, handling of the result goes on, but the booking branch below
                // is skipped because paymentFailed is now true.
                scope.launch { LauncherCoroutine(viewModel).run() }
            }
            // Read even after a failure, so the flag is stored either way.
            paymentProcessing.value = res.data?.getBooleanExtra("isPaymentUnderProcessing", false) ?: false
            // The booking path runs only when payment neither failed nor is still processing.
            if (!paymentProcessing.value && !paymentFailed.value) {
                val data = res.data
                if (data != null) {
                    // From API 33 the typed getParcelableExtra is used, and a missing extra gives
                    // an empty WalkAddressModel. Below 33 the untyped call returns the extra as it
                    // is, which may be null.
                    activity.addressResult = if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra("model", WalkAddressModel::class.java) ?: WalkAddressModel()
                    } else {
                        data.getParcelableExtra<WalkAddressModel>("model")
                    }
                    serviceableState.value = if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra("walkingServiceData", ServiceableModel::class.java) ?: ServiceableModel()
                    } else {
                        data.getParcelableExtra<ServiceableModel>("walkingServiceData") ?: ServiceableModel()
                    }
                    // The selected plan is not offered in the returned city: switch to a matching plan of that city
                    if (serviceableState.value?.city?.walkingProductIds?.contains(planState.value.id.toString()) == false) {
                        // Reached only when the city's id list is present and lacks the plan id. A
                        // null city or list compares unequal to false and skips the switch. Trial
                        // plans keep their selection.
                        if (planState.value.productType != "DOG_WALKING_TRIAL") {
                            // True when the current title is basic in any letter case. Any other
                            // title selects the premium type.
                            val isBasic = planState.value.title?.lowercase(Locale.getDefault())?.equals("basic", true)
                            planTypeState.value = if (!isBasic!!) "premium" else "basic"
                            // Only the first and last ids in the city's list are matched, together
                            // with a title equal to the chosen type ignoring case. Example: with
                            // ids ["21","22"] and type "premium", it picks the first plan in the
                            // list with id 21 or 22 titled Premium.
                            val matchingPlan = planListRef.element.firstOrNull { plan ->
                                (plan.id == serviceableState.value?.city?.walkingProductIds?.last()?.toLong()
                                        && plan.title?.equals(planTypeState.value, true) == true)
                                        || (plan.id == serviceableState.value?.city?.walkingProductIds?.first()?.toLong()
                                        && plan.title?.equals(planTypeState.value, true) == true)
                            }
                            // With no match the plan becomes a ShopProductsModel with id 0, and it
                            // is still marked as selected.
                            planState.value = matchingPlan ?: ShopProductsModel(id = 0)
                            planSelected.value = true
                        }
                    }
                    // Reads the same "model" extra a second time, here defaulting to an empty
                    // WalkAddressModel on every API level.
                    addressState.value = if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra("model", WalkAddressModel::class.java) ?: WalkAddressModel()
                    } else {
                        data.getParcelableExtra<WalkAddressModel>("model") ?: WalkAddressModel()
                    }
                    // The check uses activity.address, not the address just read, and a checked
                    // trial skips the booking.
                    if (activity.address != null && !trialChecked.value) {
                        // Count and status are set before the request is built or sent.
                        bookingCountState.value = 1
                        bookingStatus.value = "TrialBooking"
                        // The request searches a seven-day window for a trial slot at the address
                        // coordinates and pin code. A missing user id is sent as an empty string.
                        val request = JsonObject()
                        request.addProperty("userId", activity.user?.id ?: "")
                        request.addProperty("latitude", activity.address?.coords?.latitude)
                        request.addProperty("longitude", activity.address?.coords?.longitude)
                        request.addProperty("searchPeriodInDays", 7)
                        val trial = true
                        request.addProperty("trial", trial)
                        request.addProperty("slotDuration", 2400000)
                        request.addProperty("pinCode", activity.address?.pinCode)
                        // Trial products search for agents with the request. Other products do not
                        // send it and instead branch on whether a walker profile with an id is
                        // known.
                        if (planState.value.productType == "DOG_WALKING_TRIAL") {
                            activity.viewModel.searchAgents(request)
                        } else {
                            if (walkerProfileState.value.id.length > 0) {
                                // A known walker starts the subscription flow directly with a
                                // count of 1.
                                activity.initiateSubscriptionWorkFlow(walkerInfoState.value, walkerProfileState.value, 1)
                            } else {
                                // Without a walker id, a walker is requested with the trial flag
                                // set.
                                activity.requestWalker(walkerInfoState.value, walkerProfileState.value, trial)
                            }
                        }
                        // Launched on every booking path, after the agent search or walker call.
                        scope.launch(block = WalkingCheckoutLauncherCoroutine(viewModel))
                    }
                }
            }
        }
    }
}
