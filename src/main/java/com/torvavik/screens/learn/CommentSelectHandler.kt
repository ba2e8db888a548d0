/*
 * Builds the callback that runs when a comment is picked. It loads that comment's child replies
 * into the sub-comment state and marks the comment as selected. It then opens the bottom sheet
 * inside a coroutine, because show suspends while the sheet animates.
 */
package com.torvavik.screens.learn

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.torvavik.model.feed.NewCommentModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

inline fun handleCommentSelect(
    scope: CoroutineScope,
    subComments: MutableState<ArrayList<NewCommentModel>>,
    selectedComment: MutableState<NewCommentModel>,
    sheetState: ModalBottomSheetState,
): (NewCommentModel) -> Unit = { selectedSubRoot ->
    val subRoot = selectedSubRoot
    subComments.value = when {
        subRoot.childComments.isEmpty() -> ArrayList()
        else -> subRoot.childComments as ArrayList<NewCommentModel>
    }
    selectedComment.value = subRoot
    scope.launch {
        sheetState.show()
    }
}
