/*
 * Click handler that inverts the Boolean at one fixed index of a snapshot list, so readers of that
 * list recompose. The index must be in range when the handler runs.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.runtime.snapshots.SnapshotStateList

class ToggleItemAction(
    private val items: SnapshotStateList<Boolean>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        items[index] = !items[index]
    }
}
