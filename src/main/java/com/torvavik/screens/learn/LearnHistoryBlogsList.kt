/*
 * Fills a lazy list with one item per blog in the snapshot read from the ref, then appends a
 * single footer item.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.Ref

class LearnHistoryBlogsList(
    private val blogsState: Ref.ObjectRef<List<LearnBlogsModel>>,
    private val history: LearnHistory,
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // The ref is read once per call, so reassigning it later has no effect until this lambda
        // runs again.
        val articles = blogsState.element
        lazyListScope.items(
            articles.size,
            key = null,
            contentType = BlogContentTypeMapper(articles, NullBlogContentType),
            itemContent = composableLambdaInstance(-632812321, true, HistoryBlogItemContent(articles, history)),
        )
        lazyListScope.item(null, null, LearnComposableSingletons.historyFooter)
    }
}
