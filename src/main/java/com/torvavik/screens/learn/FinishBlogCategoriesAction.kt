/*
 * Closes the blog categories activity when this callback is invoked.
 */
package com.torvavik.screens.learn

internal class FinishBlogCategoriesAction(
    private val activity: AllBlogCategoriesActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
