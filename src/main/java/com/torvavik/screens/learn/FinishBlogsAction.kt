/*
 * Wraps finishing the all-blogs screen as a no-argument callback.
 */
package com.torvavik.screens.learn

class FinishBlogsAction(
    private val blogs: LearnAllBlogs
) : () -> Unit {
    override fun invoke() {
        blogs.finish()
    }
}
