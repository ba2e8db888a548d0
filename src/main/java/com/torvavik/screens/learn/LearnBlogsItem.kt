/*
 * Item renderer for a lazy list of blogs: it takes an index, looks up the blog and draws it
 * through LearnAllBlogsScreen with the history screen's view model and title.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvavik.model.user.NewUserModel

class LearnBlogsItem(
    private val blogs: List<LearnBlogsModel>,
    private val history: LearnHistory
) {
    @Composable
    operator fun invoke(index: Int) {
        // The index must lie within blogs, or the lookup throws.
        val blog = blogs[index]
        Box(
            modifier = Modifier
                .padding(horizontal = 8.dp)
        ) {
            // Passes "history" as the source tag, and a CoinRewardAction built from the same
            // history as the reward callback.
            LearnAllBlogsScreen(history, blog, history.viewModel, false, history.title.toString(), "history", null,
                CoinRewardAction(history))
        }
    }
}
