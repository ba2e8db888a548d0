/*
 * Receives a posted comment; when it is non-null, clears the input field and puts the comment at
 * the front of the comments list.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import com.torvavik.model.feed.NewCommentModel

class AddCommentCallback(
    private val inputText: MutableState<String>,
    private val comments: MutableState<ArrayList<NewCommentModel>>
) : Function1<NewCommentModel?, Unit> {

    override fun invoke(it: NewCommentModel?) {
        it?.let {
            inputText.value = ""
            comments.value.add(0, it)
        }
    }
}
