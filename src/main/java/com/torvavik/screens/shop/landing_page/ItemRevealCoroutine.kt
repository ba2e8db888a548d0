/*
 * Scrolls the list so item index + 1 sits at the top, then marks index revealed.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList

suspend fun ItemRevealCoroutine(listState: LazyListState, index: Int, revealed: SnapshotStateList<Boolean>) {
    listState.scrollToItem(index + 1, 0)
    revealed[index] = true
}
