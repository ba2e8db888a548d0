/*
 * Forwards one bookmark change for a blog to the repository's learn data source and returns its
 * result.
 */
package com.torvavik.screens.learn

class BookmarkLearnBlogCoroutine(
    private val repository: LearnRepository,
    private val blogId: String,
    private val bookmarked: Boolean
) {
    suspend fun run(): Any? {
        return repository.learnDataSource
            .bookmarkLearnBlog(blogId, bookmarked)
    }
}
