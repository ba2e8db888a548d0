/*
 * Adds one lazy item per review in the state, each drawn by a new WalkingServiceCardItem for its
 * index.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import shop.model.WalkingLandingPage

class WalkingServicesLazyRow(private val state: MutableState<WalkingLandingPage>) :
    Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The count is read on each call, so the item count follows the current reviews; an empty
        // list adds no items.
        scope.items(count = state.value.reviews.size, itemContent = { index -> WalkingServiceCardItem(state)(this, index) })
    }
}
