/*
 * Copies the activity's selected product, date and day into Compose states, then derives the walk
 * type label and flags trial bookings.
 */
package app.walking.ui

import androidx.compose.runtime.MutableState
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import java.util.Locale
import shop.model.ShopProductsModel

suspend fun updateCheckoutState(
    activity: WalkingCheckoutActivity,
    walkModelState: MutableState<ShopProductsModel?>,
    datesState: MutableState<Long?>,
    dayState: MutableState<String?>,
    typeState: MutableState<String>
) {
    walkModelState.value = activity.selectedProduct
    datesState.value = activity.selectedDate
    dayState.value = activity.selectedDay
    // A title containing "basic" in any letter case gives "basic", so "Premium Basic" counts as
    // basic. A null product or null title throws at the !! checks.
    val isBasic = walkModelState.value!!.title?.lowercase(Locale.getDefault())?.contains("basic", true)
    val walkType = if (isBasic!!) "basic" else "premium"
    typeState.value = walkType
    // Only the DOG_WALKING_TRIAL product type sets the flag. Other types leave isTrialBooking as
    // it was instead of resetting it.
    if (walkModelState.value?.productType == "DOG_WALKING_TRIAL")
       activity.isTrialBooking = true

}
