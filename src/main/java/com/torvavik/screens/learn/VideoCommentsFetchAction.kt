/*
 * When a non-null posted comment arrives, it clears the input and puts the comment first in the
 * video comment list.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import com.torvavik.model.feed.NewCommentModel

class VideoCommentsFetchAction(
    private val inputText: MutableState<String>,
    private val videoComments: MutableState<ArrayList<NewCommentModel>>
) : (NewCommentModel?) -> Unit {
    override fun invoke(response: NewCommentModel?) {
        response?.let {
            inputText.value = ""

            // A new list is assigned, so the state sees an unequal value, since the contents gain
            // one item, and notifies its readers.
            videoComments.value = ArrayList(videoComments.value).apply { add(0, it) }
        }
    }
}
