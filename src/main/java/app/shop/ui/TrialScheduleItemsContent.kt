/*
 * Draws the trial schedule card at a list index and routes its selection to a handler holding both
 * date states and the cart.
 */
package app.shop.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torvavik.screens.dogWalking.db.TrialScheduleResponse
import com.torvavik.screens.shop.Cart
import com.torvavik.screens.shop.TrialScheduleSelectionHandler

// One trial schedule entry, marked selected when its date matches the selected date.
@Composable
fun TrialScheduleItemsContent(
    trialSchedules: List<TrialScheduleResponse>,
    selectedDate: MutableState<Int?>,
    cart: Cart,
    dateState: MutableState<Int?>,
    index: Int
) {
    val item: TrialScheduleResponse = trialSchedules[index]
    val date = selectedDate.value
    // A null selection matches nothing, so no card is selected until a date is chosen.
    val isSelected: Boolean = date != null && item.date == date
    // A new handler is built on each recomposition.
    TrialScheduleCard(item, isSelected, TrialScheduleSelectionHandler(selectedDate, dateState, cart))
}
