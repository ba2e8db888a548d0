/*
 * Renders one topic card by list position, delegating the drawing to the activity's TopicCard.
 */
package com.torvavik.screens.learn

import android.content.Context
import androidx.compose.runtime.Composable
import com.torvavik.model.home.TopicModel

class BlogCategoryItemRenderer(
    private val topics: List<TopicModel>,
    private val activity: AllBlogCategoriesActivity,
    private val context: Context,
) {
    @Composable
    fun render(index: Int) {
        // An index outside topics throws IndexOutOfBoundsException.
        val topic = topics[index]
        this.activity.TopicCard(topic, this.context, index)
    }
}
