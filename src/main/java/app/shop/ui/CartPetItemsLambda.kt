/*
 * Draws one pet card per lazy list index, and skips the call when the changed flags show nothing
 * new and the composer is skipping.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.shop.Cart
import kotlin.jvm.internal.Ref
import state.ResultState

class CartPetItemsLambda(
    val pets: List<NewPetModel>,
    val selectedPetModel: Ref.ObjectRef<ResultState>,
    val cart: Cart
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int
        // The scope is compared only when the caller left the bits under 14 clear;
        // composer.changed then picks 4 or 2 for dirty.
        if ((changed and 14) == 0) {
            dirty = (if (composer.changed(lazyItemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // The index is compared the same way (32 or 16) unless the bits under 112 are set. If the
        // result masked with 731 is 146 and the composer is skipping, petCard is not run.
        if (((if ((changed and 112) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty) and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val cart = this.cart
            // An index outside pets throws here. selectedPetModel.element is read each time this
            // runs, so the card gets the selection held at that moment.
            TrialScheduleCard.petCard(
                pets[index],
                selectedPetModel.element,
                true,
                cart.petSelectionHandler(),
                cart.title.toString(),
                composer,
                4488
            )
        }
    }
}
