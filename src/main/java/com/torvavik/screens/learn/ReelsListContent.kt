/*
 * Renders the reels feed as a (PaddingValues) composable. It is a VerticalPager driven by
 * pagerState, with 5 dp between pages, centered horizontally, on the reels background color. For
 * each page index, it composes ReelsVerticalPageContent with the page number plus every object
 * this class holds. As a result, all pages share the same auto-play, expanded, visible, page-count
 * and comment states, the same reel list and the same scope.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.torvavik.model.feed.NewCommentModel
import kotlinx.coroutines.CoroutineScope
import theme.AppColors

class ReelsListContent(
    private val pagerState: PagerState,
    private val sheetState: k1.q1_2,
    private val autoPlay: MutableState<Boolean>,
    private val expandedFlag: MutableState<Boolean>,
    private val visibleFlag: MutableState<Boolean>,
    private val pageCount: MutableState<Int>,
    private val comments: MutableState<ArrayList<NewCommentModel>>,
    private val reelsList: SnapshotStateList<ReelsDataModel>,
    private val viewConfig: SoftwareKeyboardController,
    private val reels: Reels,
    private val scope: CoroutineScope,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        paddingValues: PaddingValues,
    ) {
        // Pages are composed lazily, so ReelsVerticalPageContent runs only for the pages the pager
        // currently lays out, and each gets its own page index.
        VerticalPager(
            state = this@ReelsListContent.pagerState,
            modifier = Modifier.background(AppColors.reelsBackground),
            pageSpacing = 5.dp,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) { page ->
            ReelsVerticalPageContent(
                this@ReelsListContent.pagerState,
                this@ReelsListContent.sheetState,
                this@ReelsListContent.autoPlay,
                this@ReelsListContent.expandedFlag,
                this@ReelsListContent.visibleFlag,
                this@ReelsListContent.pageCount,
                this@ReelsListContent.comments,
                this@ReelsListContent.reelsList,
                this@ReelsListContent.viewConfig,
                this@ReelsListContent.reels,
                this@ReelsListContent.scope,
                page,
            )
        }
    }
}
