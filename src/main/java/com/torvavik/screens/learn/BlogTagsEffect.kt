/*
 * Serves as a disposable-effect body: it subscribes a BlogTagsObserver, which writes into the
 * shared tagsState reference, to the blog tags data of the LearnAllBlogs view model, scoped to
 * that screen's lifecycle.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.state.ResultState
import kotlin.jvm.internal.Ref

/**
 * Registers an observer on the blog tags LiveData.
 */
class BlogTagsEffect(
    private val blogs: LearnAllBlogs,
    private val tagsState: Ref.ObjectRef<ResultState<LearnBlogTagModel>>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = BlogTagsObserver(tagsState)
        blogs.viewModel.blogTagsData.observe(blogs, observer)
        // The same observer goes to the returned disposable so it can be detached later.
        return LearnBlogsObserverDisposable(blogs, observer)
    }
}
