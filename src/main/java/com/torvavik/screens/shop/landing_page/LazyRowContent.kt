/*
 * Adds one StoryItemContent per entry in the landing page read through
 * WalkingServicesActivity.readLandingPage, each given the whole state.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import shop.model.WalkingLandingPage

fun LazyListScope.LazyRowContent(
    itemsState: MutableState<WalkingLandingPage>,
) {

    items(WalkingServicesActivity.readLandingPage(itemsState).items.size){
        StoryItemContent(itemsState)
    }
}
