/*
 * Renders one page of a two-page pager owned by an OrderHistory. Page 0 shows a horizontally
 * padded lazy list built from the loading flag, the product list and the placed orders. Page 1
 * hands off to bookingsPage, passing the owner's grooming and self-walk view models, its page
 * controller and its title text. The three states are only passed on here, so their changes reach
 * the list content.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.walking.ui.PlanStateUtilsKt
import com.torvavik.screens.dogGrooming.view_model.GroomingViewModel
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import shop.model.PlacedOrderModel
import shop.model.ShopProductsModel

private class PagerPageContent(
    private val isLoading: MutableState<Boolean>,
    private val pets: MutableState<List<ShopProductsModel>>,
    private val orders: MutableState<List<PlacedOrderModel>>,
    private val `$owner`: OrderHistory
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(pagerScope: PagerScope, pageIndex: Int, composer: Composer, changed: Int) {
        // Only indices 0 and 1 draw anything; any other index falls through the when and leaves
        // the page empty.
        when (pageIndex) {
            0 -> LazyColumn(modifier = Modifier.padding(horizontal = 30.dp), content = OrderListLazyContent(isLoading, pets, orders, `$owner`))
            // Both view model values are cast with as, so a value of another type throws here
            // before bookingsPage runs; the owner itself is passed in several argument positions.
            1 -> PlanStateUtilsKt.bookingsPage((false), null, `$owner`.groomingViewModel.value as GroomingViewModel, `$owner`.selfWalkViewModel.value as SelfWalkViewModel, `$owner`, `$owner`.pageController(), `$owner`, `$owner`.getTitle().toString(), null, false, composer, 908366336, 3)
        }
    }
}
