/*
 * Composes one page of a vertical reels pager. It records the page on Reels and asks for the next
 * 30 reels, from the category feed or the trending feed, once the pager is near the end. It shows
 * the page as an auto-play video card for REELS items or as a blog card otherwise. Handlers are
 * remembered in composer slots keyed on the states they capture, so they are rebuilt only when
 * those states change. Paging state lives in pageCount and reelsList, which are handed to the
 * response handlers.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import com.torvavik.model.feed.NewCommentModel
import kotlinx.coroutines.CoroutineScope
import networking.requestLiveData
import repository.CategoryReelsPageRequest
import repository.TrendingReelsPageRequest

class ReelsVerticalPageContent(
    private val pagerState: d1.n0_2,
    private val sheetState: k1.q1_2,
    private val isLoading: MutableState<Boolean>,
    private val autoPlay: MutableState<Boolean>,
    private val expandedFlag: MutableState<Boolean>,
    private val pageCount: MutableState<Int>,
    private val commentList: MutableState<ArrayList<NewCommentModel>>,
    private val reelsList: SnapshotStateList<ReelsDataModel>,
    private val platformContext: androidx.compose.ui.platform.r3_2,
    private val reels: Reels,
    private val scope: CoroutineScope
) : Function4<d1.i0_2, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        pagerScope: d1.i0_2,
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        // Set on every composition of every page, so it holds whichever page was composed last.
        reels.currentPage = page

        // Load the next page once the pager gets within five items of the end, and only once the
        // pages asked for so far have arrived, so a recomposition asks for no page twice
        if (page >= reelsList.size - 5 && !isLoading.value && reelsList.size >= 30 * Reels.readPageCount(pageCount)) {
            // Example: with pageCount 1 and 30 reels, reaching page 25 makes pageCount 2; while
            // the list stays below 60, the size check keeps this branch closed.
            pageCount.value = Reels.readPageCount(pageCount) + 1

            // A non-blank slug selects the category feed; a blank or empty slug takes the trending
            // branch.
            if (!reels.slug.isBlank()) {
                // Each branch opens its own replaceable group with a distinct key, so the slot
                // table stays aligned whichever branch runs; every start needs its matching end
                // below.
                composer.startReplaceableGroup(2015626781)
                val viewModel = reels.getFeedViewModel()
                val slug = reels.slug
                // Read after the increment, so this asks for page 2 when pageCount went from 1 to
                // 2.
                val pageNumber = Reels.readPageCount(pageCount)
                val repository = viewModel.repository
                val data = requestLiveData(
                    CategoryReelsPageRequest(repository, slug, 30, pageNumber, null)
                )
                composer.startReplaceableGroup(511388516)
                val invalid = composer.changed(reelsList) or composer.changed(isLoading)
                var handler = composer.rememberedValue()
                // Rebuilt only when reelsList or isLoading differ from the last composition or no
                // value is stored yet; otherwise the stored handler is reused.
                if (invalid || handler === Composer.Empty) {
                    handler = ReelsResponseHandler(
                        reelsList,
                        isLoading
                    )
                    composer.updateRememberedValue(handler)
                }
                composer.endReplaceableGroup()
                val callback = handler as (Any?) -> Unit
                // Observed with Reels as the lifecycle owner, so LiveData removes the observer
                // when that owner is destroyed.
                data.observe(
                    reels,
                    Observer(callback)
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(2015627855)
                val viewModel = reels.getFeedViewModel()
                val pageNumber = Reels.readPageCount(pageCount)
                val repository = viewModel.repository
                val data = requestLiveData(
                    TrendingReelsPageRequest(repository, 30, pageNumber, null)
                )
                // Same remember pattern and key as the category branch, but nested in a different
                // outer group.
                composer.startReplaceableGroup(511388516)
                val invalid = composer.changed(reelsList) or composer.changed(isLoading)
                var handler = composer.rememberedValue()
                if (invalid || handler === Composer.Empty) {
                    handler = TrendingReelsResponseHandler(
                        reelsList,
                        isLoading
                    )
                    composer.updateRememberedValue(handler)
                }
                composer.endReplaceableGroup()
                val callback = handler as (Any?) -> Unit
                data.observe(
                    reels,
                    Observer(callback)
                )
                composer.endReplaceableGroup()
            }
        }

        composer.startReplaceableGroup(1157296644)
        val pagerChanged = composer.changed(pagerState)
        var selected = composer.rememberedValue()
        // A derivedStateOf over IsPageSelected is remembered per page and rebuilt only if
        // pagerState changes, so readers are notified only when the Boolean result flips.
        if (pagerChanged || selected === Composer.Empty) {
            selected = derivedStateOf(IsPageSelected(page, pagerState))
            composer.updateRememberedValue(selected)
        }
        composer.endReplaceableGroup()
        val isSelected = selected as State<Boolean>

        // Any mixFeedType other than the exact string REELS, null included, takes the blog-card
        // branch.
        if (reelsList[page].mixFeedType == "REELS") {
            composer.startReplaceableGroup(2015629426)
            val video = reelsList[page]
            // Reading these values during composition subscribes this page to selection and
            // auto-play changes.
            val isVisible = isSelected.value
            val autoPlayValue = autoPlay.value
            val isCommentVisible = pagerState.d()
            composer.startReplaceableGroup(1157296644)
            val autoPlayChanged = composer.changed(autoPlay)
            var setAutoPlay = composer.rememberedValue()
            // Remembered so AutoPlayVideoCard gets the same setter instance across recompositions
            // unless autoPlay changes.
            if (autoPlayChanged || setAutoPlay === Composer.Empty) {
                setAutoPlay = SetBooleanStateHandler(autoPlay)
                composer.updateRememberedValue(setAutoPlay)
            }
            composer.endReplaceableGroup()
            // CommentSubmitHandler is built anew on every composition, unlike the remembered
            // setter. Example for the last argument: changed 0x10 shifts to 0x80, passes the 0x380
            // mask, and gives 0x80000B8.
            reels.AutoPlayVideoCard(
                video,
                reelsList,
                page,
                isVisible,
                autoPlayValue,
                setAutoPlay as (Boolean) -> Unit,
                isCommentVisible,
                CommentSubmitHandler(
                    scope,
                    commentList,
                    sheetState,
                    platformContext
                ),
                composer,
                ((changed shl 3) and 0x380) or 0x8000038
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(2015630411)
            val blog = reelsList[page]
            composer.startReplaceableGroup(1157296644)
            val expandedChanged = composer.changed(expandedFlag)
            var expanded = composer.rememberedValue()
            // Only the expanded setter is remembered here, keyed on expandedFlag.
            if (expandedChanged || expanded === Composer.Empty) {
                expanded = ExpandedStateHandler(expandedFlag)
                composer.updateRememberedValue(expanded)
            }
            composer.endReplaceableGroup()
            reels.BlogCard(
                blog,
                expanded as (Boolean) -> Unit,
                composer,
                520
            )
            composer.endReplaceableGroup()
        }
    }
}
