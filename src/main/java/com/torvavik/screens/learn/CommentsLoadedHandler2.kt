/*
 * Callback for freshly loaded comments: it stores them in the shared comments state, then launches
 * a coroutine that shows the sheet, so the list is set before the sheet opens.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import com.torvavik.model.feed.NewCommentModel
import app.compose.layout.q1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommentsLoadedHandler2(
    val scope: CoroutineScope,
    val commentsState: MutableState<ArrayList<NewCommentModel>>,
    val sheetState: q1_2
) : Function1<List<NewCommentModel>, Unit> {
    override fun invoke(comments: List<NewCommentModel>) {
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        val loadedComments = comments as ArrayList<NewCommentModel>
        commentsState.value = loadedComments
        scope.launch {
            sheetState.show()
        }
    }
}
