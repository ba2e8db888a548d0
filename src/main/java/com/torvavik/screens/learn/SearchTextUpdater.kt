package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState

/**
 * Copies a fixed text into the search state.
 */
class SearchTextUpdater(
    private val searchState: MutableState<String>,
    private val text: String,
) : () -> Unit {
    override fun invoke() {
        // The state is written only when the text differs, so repeated clicks cause no write.
        if (SearchLearnActivity.getSearchText(searchState) != text) {
            searchState.value = text
        }
    }
}
