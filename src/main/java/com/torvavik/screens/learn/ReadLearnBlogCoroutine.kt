/*
 * Suspending fetch of a learn blog by slug from the data source.
 */
package com.torvavik.screens.learn

suspend fun readLearnBlogCoroutine(repository: LearnRepository, slug: String) =
    repository.learnDataSource.readLearnBlogs(slug)
