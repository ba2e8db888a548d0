/*
 * Builds one tab per title and marks as selected the tab whose index equals the pager's current
 * page. Each tab gets label content and a click handler built from the scope, pager and tab index.
 * invoke forwards the composer and flags to the stored lambda through an unchecked cast.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

private class TabPagesContent(private val pages: List<String>, private val pager: PagerState, private val scope: CoroutineScope) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        pages.forEachIndexed { index, title ->
            Tab(
                selected = pager.currentPage == index,
                content = TabLabelContent(pager, index, title),
                onClick = LoadPageLauncher(scope, pager, index),
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as Function2<Composer, Int, Unit>)(composer, changed)
}
