/*
 * Tells whether a given page counts as selected while the pager is being scrolled.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.pager.PagerState
import kotlin.math.abs

class IsPageSelected(
    private val page: Int,
    private val pagerState: PagerState
) : () -> Boolean {
    override fun invoke(): Boolean {
        val fraction = pagerState.currentPageOffsetFraction
        val offsetMagnitude = abs(fraction.toDouble())

        // Below half a page of offset the current page wins, e.g. fraction 0.3 on page 2 selects
        // page 2.
        val shouldBeSelected = offsetMagnitude < 0.5 && pagerState.currentPage == page

        // Past half a page the target page wins instead; at exactly 0.5 neither branch holds, so
        // no page is selected.
        return shouldBeSelected ||
            abs(pagerState.currentPageOffsetFraction.toDouble()) > 0.5 && pagerState.targetPage == page
    }
}
