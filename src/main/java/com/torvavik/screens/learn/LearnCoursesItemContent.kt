/*
 * Supplies the per-index body of a lazy list. For each course it draws a course card using the
 * search activity, its view model and its title.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

internal class LearnCoursesItemContent(
    private val items: ArrayList<LearnCoursesModel>,
    private val activity: SearchLearnActivity
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        LearnAllBlogsScreen.CourseCard(
            activity,
            item,
            activity.viewModel,
            activity.getTitle().toString(),
            composer,
            584
        )
    }
}
