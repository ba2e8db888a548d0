/*
 * Builds the token history screen's lazy list: paged history rows, a show-more toggle, a
 * refresh-state row and two product sections. The expanded state limits how many history rows are
 * shown. The showAll state and the product list are shared by both product sections.
 */
package com.torvavik.screens.home.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.cart.TokenHistoryComposables.errorItemLambda
import app.cart.TokenHistoryComposables.loadingItemLambda
import com.torvavik.model.game.TokenHistory
import shop.model.ShopProductsModel

fun LazyListScope.TokenHistoryListContent(
    historyItems: LazyPagingItems<TokenHistory>,
    expanded: MutableState<Boolean>,
    activity: TokenHistoryActivity,
    itemsState: SnapshotStateList<ShopProductsModel>,
    showAll: MutableState<Boolean>
) {
    // When collapsed, at most 4 rows are shown: 10 loaded entries give 4 rows, while 2 entries
    // give 2 rows.
    val itemCount = if (expanded.value) historyItems.itemCount else minOf(historyItems.itemCount, 4)

    items(itemCount) { num ->
        HistoryItemContent(
            historyProvider = historyItems,
            index = num
        )
    }

    // The toggle only appears when there is at least one history row to expand or collapse.
    if (itemCount > 0) {
        item {
            ViewToggleContent(
                activity = activity,
                expanded = expanded
            )
        }
    }

    // Only the refresh load state adds a row here; append errors and append loading produce no
    // item.
    when (historyItems.loadState.refresh) {
        is LoadState.Error -> item { errorItemLambda() }
        is LoadState.Loading -> item { loadingItemLambda() }
        else -> {}
    }

    item {
        PetEssentialsContent(
            itemsState,
            activity,
            showAll
        )
    }

    // This section hides itself when itemsState is empty, while its list item stays in place.
    item {
        BestLovedSection(
            items = itemsState,
            activity = activity,
            expandedState = showAll
        )
    }
}
