/*
 * Click handler that toggles the bookmark on the blog now shown, sends the new state to the view
 * model and flips the local flag at once, without waiting for the response.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import networking.NetworkResponse

class BookmarkClick(
    private val surpriseReadFragment : SurpriseReadFragment,
    private val learnHomeState: MutableState<LearnHomeModel>,
    private val blogIndex: MutableState<Int>,
    private val isBookmarked: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val vm = surpriseReadFragment.viewModel.value
        // A null blog id is sent as an empty string, and the index must lie within blogs or the
        // lookup throws.
        val blogId = learnHomeState.value.blogs[blogIndex.value].id ?: ""
        val newValue = isBookmarked.value.not()
        // The response goes to ObserverCallback, whose body is empty.
        vm.bookmarkOrUnBookmarkBlog(blogId, newValue).observeForever(Observer<NetworkResponse<*>>(ObserverCallback))
        isBookmarked.value = !(isBookmarked.value)
    }
}
