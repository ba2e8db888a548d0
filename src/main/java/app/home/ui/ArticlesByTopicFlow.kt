/*
 * Wraps an upstream flow. Every collect starts a fresh upstream collection whose values pass
 * through ArticlesByTopicCollector, so the collector only ever receives filtered PagingData.
 */
package app.home.ui

import androidx.paging.PagingData
import com.torvavik.model.home.ArticleModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArticlesByTopicFlow(val upstream: Flow<*>) : Flow<PagingData<ArticleModel>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ArticleModel>>) {
        this.upstream.collect(ArticlesByTopicCollector<Any?>(collector))
    }
}
