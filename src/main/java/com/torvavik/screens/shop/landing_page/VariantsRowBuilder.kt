package com.torvavik.screens.shop.landing_page

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import shop.model.GroomingLandingPage

/**
 * Builds the videos row; every item re-reads pageState, so it must still hold this many videos
 * when items compose.
 */
class VariantsRowBuilder(private val pageState: MutableState<GroomingLandingPage>) : Function1<LazyListScope, Unit> {
    /** Fills the `LazyRow` with one [GroomingImageItem] per entry of the page's videos. */
    override fun invoke(lazyRow: LazyListScope) {
        val count = pageState.value.videos.count()
        lazyRow.items(count) { GroomingImageItem(pageState)(this, it) }
    }
}
