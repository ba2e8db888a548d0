package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems

/**
 * `BlogsPagingContent` is a class that implements the `Function1` interface.
 * It is responsible for defining the content of a paging list.
 *
 * @property blogs The `LazyPagingItems` instance that holds the blog data.
 * @property buyRef The `LearnAllBlogs` instance that is used for the rendering of blog items.
 */
class BlogsPagingContent(
    private val blogs: LazyPagingItems<LearnBlogsModel>,
    private val buyRef: LearnAllBlogs
)  : (LazyListScope) -> Unit {

    /**
     * Overrides the `invoke` method from the `Function1` interface to define the content of the paging list.
     *
     * @param lazyColumn A `LazyListScope` object. This object provides facilities for adding items to the list.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // Reading items from blogs lets paging load further pages as the user scrolls. Entries not
        // yet loaded arrive as null, and the item content swaps in an empty model.
        lazyColumn.items(blogs.itemCount) { LearnAllBlogsItemContent(buyRef)(this, blogs[it]) }
    }
}
