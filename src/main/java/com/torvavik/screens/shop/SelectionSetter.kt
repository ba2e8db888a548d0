package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import catalog.CatalogItem

/**
 * Stores the item passed in as the current selection.
 */
internal class SelectionSetter(private val selection: MutableState<CatalogItem>) : Function1<CatalogItem, Unit> {
    override fun invoke(item: CatalogItem) {
        // Writing the state makes composables that read selection recompose.
        selection.value = item
    }
}
