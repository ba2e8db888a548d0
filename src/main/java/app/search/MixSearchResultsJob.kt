package app.search

import kotlinx.coroutines.flow.collectLatest

internal suspend fun mixSearchResultsJob(fragment: SearchFragment) {
    fragment.viewModel.usersFlow()
        .collectLatest {
            fragment.usersAdapter.i(
                fragment.viewLifecycleOwner.lifecycle,
                it
            )
            fragment.vibrate(50)
            SearchFragment.hideUi(fragment)
        }
}
