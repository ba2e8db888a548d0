/*
 * Fills a lazy grid with the visible topics, ordered by TopicPriorityComparator, and renders each
 * through AllBlogCategoriesActivity with its position.
 */
package com.torvavik.screens.learn

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import com.torvavik.model.home.TopicModel

internal class TopicGridContent(
    private val topicsState: MutableState<List<TopicModel>>,
    private val activity: AllBlogCategoriesActivity,
    private val context: Context
) : (LazyGridScope) -> Unit {
    override fun invoke(gridScope: LazyGridScope) {
        val filteredAndSortedCategories: List<TopicModel> = topicsState.value
            .filter { topic -> topic.isVisible }
            .sortedWith(TopicPriorityComparator<TopicModel>())
        gridScope.items(filteredAndSortedCategories) { categoryModel ->
            AllBlogCategoriesActivity.renderCategoryItem(activity, categoryModel, context, filteredAndSortedCategories.indexOf(categoryModel))
        }
    }
}
