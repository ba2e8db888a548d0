/*
 * Renders one selectable card per trial schedule in a lazy list and sends taps back to the
 * checkout activity. A card shows as selected when datesState holds that schedule's date. A tap
 * stores the date and month of the schedule the card reports and clears the two Long date states.
 * Unless the product is DOG_WALKING_TRIAL, it then calls the activity with the address, walker
 * profile and index: onWalkerDateSelected when days selection is on and a walker id is set,
 * otherwise onDateSelected with true.
 */
package app.walking.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.shop.ui.TrialScheduleCard
import com.torvavik.screens.dogWalking.db.TrialScheduleResponse
import com.torvavik.screens.dogWalking.db.WalkerProfile
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import shop.model.ShopProductsModel

class TrialScheduleItems(
    private val scheduleList: List<TrialScheduleResponse>,
    private val datesState: MutableState<Int?>,
    private val instance: WalkingCheckoutActivity,
    private val dayState: MutableState<String?>,
    private val datesState2: MutableState<Long?>,
    private val dateState: MutableState<Long?>,
    private val walkModelState: MutableState<ShopProductsModel?>,
    private val switchIsOnState: MutableState<Boolean?>,
    private val walkerProfileState: MutableState<WalkerProfile>,
    private val addressState: MutableState<String>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val schedule = scheduleList[index]
        val unixDate = schedule.date
        // A null datesState counts as no selection, so every card is then unselected. For example,
        // datesState 5 marks only cards whose date is 5.
        val isSelected = datesState.value?.let { it == unixDate }?:false
        TrialScheduleCard(
            schedule = schedule,
            isSelected = isSelected,
            onClick = {
                datesState.value = it.date
                dayState.value = it.month

                datesState2.value = null
                dateState.value = null
                if (walkModelState.value?.productType != "DOG_WALKING_TRIAL"){
                    // This point is reached only for non-trial products, so a trial tap just
                    // records the date and month. A null switch value counts as off, the same as
                    // false.
                    val isDaysSelection = switchIsOnState.value == true
                    if (!isDaysSelection) {
                        instance.onDateSelected(
                            addressState.value,
                            walkerProfileState.value,
                            index,
                            true
                        )
                    } else {

                        // With days selection on but no walker chosen (null or empty id), the tap
                        // makes the same call as the switch-off path.
                        if (walkerProfileState.value.id.isNullOrEmpty()) {
                            instance.onDateSelected(
                                addressState.value,
                                walkerProfileState.value,
                                index,
                                true
                            )
                        }else{
                            // This walker-specific call runs only when the switch is on and a
                            // walker id is present, and it passes no trailing flag.
                            instance.onWalkerDateSelected(
                                addressState.value,
                                walkerProfileState.value,
                                index
                            )
                        }
                    }
                }
            }
        )
    }
}
