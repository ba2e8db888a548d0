/*
 * Renders one pet's checkout card in a lazy list: the item index picks the pet, and the card
 * receives the current offer list, the activity's checkout view model and the activity title as
 * text.
 */
package app.walking.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.lazy.LazyItemScope
import app.shop.ui.TrialScheduleCard
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import discount.model.Offer
import kotlin.jvm.internal.Ref

class CheckoutPetItemRenderer(
    private val customerPets: List<NewPetModel>,
    private val correctedIsPremium: Ref.ObjectRef<SnapshotStateList<Offer>>,
    private val viewModel: WalkingCheckoutActivity
) {

    @Composable
    fun LazyItemScope.render(index: Int) {
        // The index must be within customerPets' bounds, or this lookup throws.
        val pet = customerPets[index]
        // correctedIsPremium.element is read on every render, so a list swapped into the ref is
        // used on the next recomposition.
        TrialScheduleCard.PetCheckoutCard(
            pet = pet,
            offer = correctedIsPremium.element,
            checkForDiscounts = true,
            viewModel = viewModel.checkoutViewModel(),
            deliveryType = viewModel.title.toString()
        )
    }
}
