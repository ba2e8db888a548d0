/*
 * Draws a card of multi-session deals as a lazy-list item, or nothing when the saved list is null
 * or empty. For each deal it works out a discounted price from the savings-percent state and the
 * deal's session and discount, and shows it in an OrderHistoryCard. A card is marked selected when
 * it equals the selected-deal state, or, while nothing is selected, when it is the list's first
 * entry. Tapping a card hands the deal, its price, the cart, and the quantity, max-quantity and
 * selection states to DealsListAction.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.p
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.OrderHistoryCard
import grooming.DealsOnGroomingSession
import kotlin.jvm.internal.Ref
import app.design.fonts.AppFonts
import app.util3.ViewUtils2

class DealsListContent(private val savedList: Ref.ObjectRef<SnapshotStateList<DealsOnGroomingSession>>,
                       private val savingsPercent: MutableState<Double>,
                       private val selectedDeal: MutableState<DealsOnGroomingSession?>, private val cart: Cart,
                       private val quantity: MutableState<Int>,
                       private val maxQuantity: MutableState<Int>) :
        @Composable LazyItemScope.(Composer, Int) ->
        Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Returning early keeps an empty deals section from drawing its title and background.
        if (savedList.element.isNullOrEmpty()) {
            return
        }
        Column(
                modifier = Modifier
                        .f(1.0f)
                        .padding(16.dp)
                        .background(MaterialTheme.colorScheme.s(), RoundedCornerShape(12.dp))
                        .padding(16.dp)
        ) {
            // Title
            Text(
                    text = "Deals on Sessions",
                    color = MaterialTheme.colorScheme.i(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.g,
                    fontFamily = AppFonts.sansFamily
            )
            Text(
                    text = "Get more savings with multiple sessions",
                    color = MaterialTheme.colorScheme.q(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.g,
                    fontFamily = AppFonts.sansFamily
            )
            Spacer(modifier = Modifier.p(12.dp))
            savedList.element?.forEach {
                val deal = it
                // The base price is Cart.percent(savingsPercent) times deal.session, and the
                // discount is then taken as a percentage of that base. For example, a base of 1000
                // with a discount of 10 gives 1000 − 100 = 900.
                val priceBeforeDiscount: Double = Cart.percent(savingsPercent) * deal.session
                val dealPrice =
                        priceBeforeDiscount - (deal.discount * priceBeforeDiscount) / 100
                // An empty string is shown when formatNumber returns null.
                OrderHistoryCard(ViewUtils2.formatNumber(dealPrice)
                        ?: "",
                        it, (selectedDeal.value == null && it == savedList.element!![0]) ||
                                it == selectedDeal.value,
                        onAction = DealsListAction(
                                deal, cart, dealPrice, quantity, maxQuantity, selectedDeal))
            }
        }
    }

}
