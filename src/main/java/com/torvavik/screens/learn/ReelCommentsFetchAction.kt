/*
 * Handles a posted reel comment. A null response changes nothing, and otherwise the input is
 * cleared and the comment is inserted at the top of the list.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import com.torvavik.model.feed.NewCommentModel

class ReelCommentsFetchAction(
    private val inputText: MutableState<String>,
    private val reelComments: MutableState<ArrayList<NewCommentModel>>
) : (NewCommentModel?) -> Unit {
    override fun invoke(response: NewCommentModel?) {
        response?.let {
            inputText.value = ""
            reelComments.value.add(0, it)
        }
    }
}
