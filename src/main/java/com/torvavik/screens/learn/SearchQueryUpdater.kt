/*
 * Sets the query state to text only when the two differ, skipping redundant writes.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState

class SearchQueryUpdater(
    val query: MutableState<String>,
    val text: String
):Function0<Unit> {
    override fun invoke() {
        if (SearchLearnActivity.getStringState(query) != text) query.value = text
    }
}
