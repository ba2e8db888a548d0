package app.lanvaro

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.compose.foundation.lazy.LazyListState
import com.torvavik.model.feed.PostModel

/**
 * Content of the feed's LazyColumn: one rendered post per item, then an extra row
 * while the load state is an error or loading.
 */
internal class FeedListContentAction(
    private val state: LazyPagingItems<PostModel>,
    private val listState: LazyListState,
    private val selectedIds: MutableState<Set<String>>,
    private val viewModel: LanvaRoFragment,
) : (LazyListScope) -> Unit {

    override fun invoke(p0: LazyListScope) {
        // Each post is drawn by PostItemRenderer, which shares the list state, selected-id set and
        // fragment.
        val renderer = PostItemRenderer(listState, selectedIds, viewModel)
        p0.items(state.itemCount) { index -> renderer(this, state[index]) }
        // Trailing row chosen by the load state.
        val loadState: LoadState = state.loadState.refresh
        // Error adds a message row and Loading a switch row; NotLoading adds nothing.
        when (loadState) {
            is LoadState.Error -> p0.item(key = null, contentType = null, content = ErrorAndToggleComposables.errorMessageLambda)
            is LoadState.Loading -> p0.item(key = null, contentType = null, content = ErrorAndToggleComposables.loadingRowLambda)
            else -> {}
        }
    }
}
