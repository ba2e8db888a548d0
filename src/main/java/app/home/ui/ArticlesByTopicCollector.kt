/*
 * Filters each page on its way downstream. The incoming value is cast to PagingData<ArticleModel>,
 * filtered by applying ArticleVisibilityFilter to each article, and the filtered PagingData is
 * emitted to the wrapped collector.
 */
package app.home.ui

import androidx.paging.PagingData
import androidx.paging.filter
import com.torvavik.model.home.ArticleModel
import kotlinx.coroutines.flow.FlowCollector

class ArticlesByTopicCollector<T>(val downstream: FlowCollector<PagingData<ArticleModel>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Transform each incoming page before passing it on
        @Suppress("UNCHECKED_CAST")
        val articles = (value as PagingData<ArticleModel>).filter { ArticleVisibilityFilter(it) }
        this.downstream.emit(articles)
    }
}
