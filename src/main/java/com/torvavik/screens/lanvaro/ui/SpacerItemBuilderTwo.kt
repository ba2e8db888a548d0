package com.torvavik.screens.lanvaro.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Lets the grid item span all four columns.
object SpacerItemBuilderTwo : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * Ignores scope, so every item built with it takes the same span.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(4)
    }
}
