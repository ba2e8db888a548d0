/*
 * Renders one lazy-list row: the blog at the row index, padded 8dp horizontally, drawn by
 * LearnAllBlogsScreen. The context, event target, reward flag, screen name, quiz id and coins
 * handler all come from the fragment.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class LearnBlogsItemContent(
    blogs: ArrayList<LearnBlogsModel>,
    val fragment: CourseSelectionHandler
): @Composable (LazyItemScope, Int) -> Unit {
    /**
     * This is an upcast of the same ArrayList, not a copy, so later changes to that list show up
     * here.
     */
    val blogs: List<LearnBlogsModel> = blogs

    @Composable
    override fun invoke(item: LazyItemScope, it: Int) {
        // The index must be below blogs.size, or get throws.
        val blog = blogs[it]
        Box(modifier = Modifier.padding(horizontal = 8.dp)) {
            LearnAllBlogsScreen(
                context = fragment.requireContext(),
                blog = blog,
                sendEvent = fragment.learnViewModel(),
                isDailyRewardOn = fragment.isDailyRewardOn,
                screenName = fragment.screenName,
                sourceType = "Learn Fragment",
                quizId = fragment.quizId(),
                coinsEarnedHandler = CoinsEarnedHandler(fragment)
            )
        }
    }
}
