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
        // The index must be within blogs, or it throws.
        val blog = blogs[index]
        Box(
            modifier = Modifier
                .padding(horizontal = 8.dp)
        ) {
            LearnAllBlogsScreen(
                item = history,
                blogsModel = blog,
                viewModel = history.viewModel,
                currentUser = history.currentUser.value as NewUserModel,
                preferences = history.preferences,
                prefString = history.title.toString(),
                deviceId = history.deviceId,
                onAction = CoinRewardAction(history)
            )
        }
    }
}
