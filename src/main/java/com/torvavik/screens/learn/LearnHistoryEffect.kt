/*
 * Body for a DisposableEffect on the history screen: it observes the view model's blog data with
 * the history screen as lifecycle owner and appends results to the shared list. It returns a
 * HistoryObserverDisposable given that screen and the same observer instance.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref

class LearnHistoryEffect(private val blogs : LearnHistory, private val blogsData : Ref.ObjectRef<SnapshotStateList<LearnBlogsModel>>) : (DisposableEffectScope) -> DisposableEffectResult{
    override fun invoke(scope : DisposableEffectScope) : DisposableEffectResult {
        val observer = LearnBlogsObserver(blogsData)
        blogs.viewModel.blogsData.observe(blogs, observer)
        return HistoryObserverDisposable(blogs, observer)
    }
}
