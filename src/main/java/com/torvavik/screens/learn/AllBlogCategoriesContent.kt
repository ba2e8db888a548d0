package com.torvavik.screens.learn

import androidx.compose.runtime.Composer

class AllBlogCategoriesContent(
    val activity: AllBlogCategoriesActivity,
    val changedFlags: Int
): Function2<Composer, Int, Unit> {

    /**
     * The incoming flags are ignored; changedFlags fixed at construction is always used instead.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Recomposes the content with the lowest changed bit forced on
        val changed = changedFlags or 0x1

        AllBlogCategoriesActivity.renderBlogCategoriesContent(activity, composer, changed)
    }
}
