/*
 * Starts SearchLearnActivity from the blogs activity, which also serves as the Intent's context.
 */
package com.torvavik.screens.learn

import android.content.Intent

class OpenSearchAction(
    private val blogs: LearnAllBlogs,
) : () -> Unit {
    override fun invoke() {
        blogs.startActivity(Intent(blogs, SearchLearnActivity::class.java))
    }
}
