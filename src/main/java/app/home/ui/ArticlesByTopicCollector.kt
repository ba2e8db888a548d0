package app.home.ui

import androidx.paging.PagingData
import com.torvavik.model.home.ArticleModel
import kotlinx.coroutines.flow.FlowCollector

class ArticlesByTopicCollector<T>(val downstream: FlowCollector<PagingData<ArticleModel>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Transform each incoming page before passing it on
        val articles = com.facebook.imagepipeline.producers.t1_2.g(value as PagingData<*>, ArticleVisibilityFilter(null))
        // emit suspends until downstream returns, so upstream waits for it.
        this.downstream.emit(articles)
    }
}
