/*
 * Builds the callback for loaded comments. It stores the list in state first, then launches a
 * coroutine that shows or hides the sheet according to the flag, since both sheet calls suspend.
 */
package com.torvavik.screens.learn

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.torvavik.model.feed.NewCommentModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

inline fun handleCommentsLoaded(
    scope: CoroutineScope,
    commentsState: MutableState<ArrayList<NewCommentModel>>,
    sheetState: ModalBottomSheetState
): (Boolean, ArrayList<NewCommentModel>) -> Unit = { showComments, comments ->
    commentsState.value = comments
    scope.launch {
        if (showComments) sheetState.show() else sheetState.hide()
    }
}
