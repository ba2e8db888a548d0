/*
 * Span callback for a lazy grid item that makes the item cover four cells, whatever scope is
 * passed in.
 */
package com.torvavik.screens.lanvaro.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object SpacerItemBuilder2 : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(4)
}
