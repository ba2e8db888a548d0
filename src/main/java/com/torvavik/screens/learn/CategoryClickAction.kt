package com.torvavik.screens.learn

import android.content.Context
import android.content.Intent
import com.torvavik.model.home.TopicModel

/** Opens the posts of the tapped topic ([index] in the grid) in Reels. */
class CategoryClickAction(
    private val activity: AllBlogCategoriesActivity,
    private val model: TopicModel,
    private val index: Int,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(context, Reels::class.java).putExtra("slug", model.slug).putExtra("position", index))
    }
}
