/*
 * Draws the tab row's indicator under whichever tab matches the pager's current page, so the
 * indicator moves when the page changes. The pager state is the only input besides the tab
 * positions that the row supplies.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

private class TabIconContent(private val pager: PagerState) : Function3<List<TabPosition>, Composer, Int, Unit> {
    override fun invoke(tabPositions: List<TabPosition>, composer: Composer, changed: Int) {
        TabRowDefaults.SecondaryIndicator(
            modifier = TabRowDefaults.run { Modifier.tabIndicatorOffset(tabPositions[pager.currentPage]) },
            color = Color(i2.z_2.l.toULong()),
        )
    }
}
