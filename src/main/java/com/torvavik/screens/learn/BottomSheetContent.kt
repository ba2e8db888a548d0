/*
 * Lays out the comment sheets for a reel as a composable ColumnScope block. It builds a
 * BottomSheetScaffold whose sheet shows CommentsSheetContent and whose body shows
 * RepliesSheetContent. Both children receive the same scope, keyboard controller, reels,
 * selectedComment, comments and replyText objects, so they work on shared MutableState instances
 * rather than copies of values. The scaffold's own sheet is driven by sheetState, while both
 * k1.q1_2 values are passed straight through to the children.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.torvavik.model.feed.NewCommentModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class BottomSheetContent(
    private val sheetState: BottomSheetScaffoldState,
    private val modalSheetState: k1.q1_2,
    private val scope: CoroutineScope,
    private val nestedModalSheetState: k1.q1_2,
    private val viewConfig: SoftwareKeyboardController,
    private val reels: Reels,
    private val selectedComment: MutableState<NewCommentModel>,
    private val comments: MutableState<ArrayList<NewCommentModel>>,
    private val replyText: MutableState<String>,
    private val repliesState: MutableState<ArrayList<NewCommentModel>>,
) : @Composable (ColumnScope) -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(
        columnScope: ColumnScope,
    ) {
        // With sheetPeekHeight at 0.dp, the collapsed sheet shows nothing and appears only when
        // sheetState expands it. The whole scaffold takes 70 percent of the available height.
        BottomSheetScaffold(
            sheetContent = {
                CommentsSheetContent(
                    this@BottomSheetContent.modalSheetState,
                    this@BottomSheetContent.scope,
                    this@BottomSheetContent.nestedModalSheetState,
                    this@BottomSheetContent.viewConfig,
                    this@BottomSheetContent.reels,
                    this@BottomSheetContent.selectedComment,
                    this@BottomSheetContent.comments,
                    this@BottomSheetContent.replyText,
                )
            },
            modifier = Modifier.fillMaxHeight(0.7f),
            scaffoldState = this@BottomSheetContent.sheetState,
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            sheetPeekHeight = 0.dp,
        ) {
            // The body also gets repliesState, which the sheet content does not. The scaffold's
            // PaddingValues, it, is passed as the last argument.
            RepliesSheetContent(
                this@BottomSheetContent.scope,
                this@BottomSheetContent.modalSheetState,
                this@BottomSheetContent.viewConfig,
                this@BottomSheetContent.repliesState,
                this@BottomSheetContent.reels,
                this@BottomSheetContent.comments,
                this@BottomSheetContent.selectedComment,
                this@BottomSheetContent.nestedModalSheetState,
                this@BottomSheetContent.replyText,
                it,
            )
        }
    }
}
