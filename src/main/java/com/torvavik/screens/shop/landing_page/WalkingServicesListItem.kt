/*
 * Renders one lazy-list entry: a banner carousel sized against the list's own bounds, or a loader
 * while no banners exist, followed by the activity's section divider. The banner count in
 * itemsState sets both the pager's page count and the dot indicator, and the indicator reads the
 * pager's current page so it follows swipes.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import colors.LoaderColor
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun LazyItemScope.WalkingServicesListItem(activity: WalkingServicesActivity, itemsState: MutableState<WalkingLandingPage>) {
    // Starts on the first page and is kept across recompositions.
    val pagerState = rememberPagerState(0)
    // Full width and 30% of the list's height; fillParent sizing only exists inside LazyItemScope.
    val modifier = Modifier
            .fillParentMaxWidth(1f)
            .fillParentMaxHeight(0.3f)
    Box(
            modifier = modifier
    ) {
        if (itemsState.value.banners.isNotEmpty()) {
            HorizontalPager(
                    count = itemsState.value.banners.size,
                    state = pagerState
            ) {
                WalkingBannerPage(itemsState = itemsState)
            }
            PageIndicator(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    pageCount = itemsState.value.banners.size,
                    currentPage = pagerState.currentPage,
                    activeColor = MaterialTheme.colorScheme.primary,
                    inactiveColor = MaterialTheme.colorScheme.outlineVariant
            )
        } else {
            // Shown while banners is empty; once banners arrive, recomposition swaps in the pager.
            Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = LoaderColor)
            }
        }
    }
    // Drawn after the Box in both states.
    activity.SectionDivider()
}
