/*
 * Fills a lazy list with itemCount identical next-session cards. Each card shows the product count
 * of the current plan's seed session. Tapping a card sets countState to 1 and launches a
 * navigation coroutine on scope.
 */
package com.torvavik.screens.dogGrooming.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.torvavik.screens.dogGrooming.model.response.GroomingSubscriptionPlans
import ui.lazyrow.GroomingSessionCards
import app.compose.layout.x5_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SessionListContent(
    private val itemCount: Int,
    private val title: String,
    private val subtitle: String,
    private val plansState: MutableState<GroomingSubscriptionPlans?>,
    private val scope: CoroutineScope,
    private val countState: MutableState<Int>,
    private val navigator: x5_2
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.items(itemCount) {
          val plans=  plansState.value
            // Read inside each item, so the card recomposes when plansState changes. A null plan
            // or missing products gives an empty string, and three products give "3".
            val remainingSession=plans?.seedSession?.products?.size?.toString()?:""
            GroomingSessionCards.nextSessionCard(remainingSession, title, subtitle) {
                countState.value=1
                scope.launch(block = GroomingScreenThirdCoroutine(navigator = navigator))
            }

        }
    }

}
