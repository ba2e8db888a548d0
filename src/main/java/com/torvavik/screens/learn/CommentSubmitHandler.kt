/*
 * Callback for a submitted comment: it stores the list it is given in the shared comments state
 * right away, then in a coroutine hides the sheet only when `visible` is false.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.r3_2
import com.torvavik.model.feed.NewCommentModel
import app.compose.layout.q1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommentSubmitHandler(
    val scope: CoroutineScope,
    val commentsState: MutableState<ArrayList<NewCommentModel>>,
    val sheetState: q1_2,
    val keyboardController: r3_2?
) : Function2<Boolean, ArrayList<NewCommentModel>, Unit> {
    override fun invoke(visible: Boolean, updatedComments: ArrayList<NewCommentModel>) {
        commentsState.value = updatedComments
        scope.launch {
            if (!visible) {
                sheetState.hide()
            }
            // Runs whatever `visible` is; a null controller simply skips it.
            keyboardController?.hide()
        }
    }
}
