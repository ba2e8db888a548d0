package app.home.ui

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.torvavik.screens.home.GameViewModel
import app.di2.ProfileDataSourceProvider

// Loads the paged token history of the given type and publishes every paging snapshot to tokenState
class TokenHistoryLoader(private val viewModel: GameViewModel, private val type: String) {

    suspend fun load() {
        val repo = viewModel.gameRepository
        val pagingConfig = PagingConfig(pageSize = 10)
        val factory = ProfileDataSourceProvider(repo, type)
        val pager = Pager(pagingConfig, null, factory)
        val scope = viewModel.viewModelScope
        // cachedIn keeps loaded pages in viewModelScope, so they outlive this collector and are
        // not reloaded for a new one.
        val pagingFlow = pager.flow.cachedIn(scope)

        // The cached flow never completes, so load suspends here until its coroutine is cancelled.
        pagingFlow.collect { value ->
            viewModel.tokenState.value = value
        }
    }
}
