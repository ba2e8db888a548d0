package com.torvavik.screens.shop.landing_page

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import shop.model.GroomingLandingPage

/**
 * Slot factory for the ratings `LazyRow` — emits one [RatingItemContent] per
 * testimonial in [pageState].
 */
class ProductCardRowBuilder(private val pageState: MutableState<GroomingLandingPage>) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        val count = pageState.value.testimonials.count()
        // Items index testimonials, the same list counted above, so indexes stay in range while
        // the list is unchanged.
        lazyRow.items(count) { RatingItemContent(pageState)(this, it) }
    }
}
