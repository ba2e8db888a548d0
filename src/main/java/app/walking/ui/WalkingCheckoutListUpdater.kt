/*
 * Callback that replaces the value of the held Compose state with each list it receives, so
 * anything reading that state sees the new list.
 */
package app.walking.ui

import androidx.compose.runtime.MutableState

class WalkingCheckoutListUpdater(
    private val itemizedList: MutableState<kotlin.collections.List<shop.model.ShopDiscountModel>>
) : Function1<kotlin.collections.List<shop.model.ShopDiscountModel>, kotlin.Unit> {
    override fun invoke(list: kotlin.collections.List<shop.model.ShopDiscountModel>) {
        itemizedList.value = list
    }
}
