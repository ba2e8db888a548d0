/*
 * Builds a replies bottom sheet: a header with a close button, a divider, a scrolling comment
 * list, and a reply input pinned to the bottom over the list. The comments list and the input text
 * are shared MutableState holders, so the list, the text field and the send icon all read and
 * write the same values. SendCommentIcon gets the text, the comments and the video view together,
 * and CommentListContent draws from the same comments and video view. Back presses go to
 * RepliesBackPress only while the main sheet is visible.
 */
package com.torvavik.screens.learn

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.torvavik.model.feed.NewCommentModel
import kotlinx.coroutines.CoroutineScope
import theme.AppColors
import app.design.fonts.AppFonts
import app.util3.AppUtils

/**
 * The sheet states and the coroutine scope are not used directly here; they are passed on to the
 * close and back handlers.
 */
internal class CommentsBottomSheetContent(
    private val sheetState: SheetState,
    private val scope: CoroutineScope,
    private val repliesSheetState: SheetState,
    private val comments: MutableState<ArrayList<NewCommentModel>>,
    private val videoView: OnlyVideoView,
    private val searchQuery: MutableState<String>
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The Box lets the reply row overlap the column and align to the Box's bottom edge.
        Box {
            Column {
                Row {
                    Text(
                        text = "Replies",
                        modifier = Modifier.padding(start = 16.dp, top = 12.dp).weight(1f),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.n,
                        fontFamily = AppFonts.sansFamily,
                    )
                    // Closing is delegated to RepliesCloseClick, which gets the replies sheet
                    // state and the scope.
                    IconButton(
                        onClick = RepliesCloseClick(repliesSheetState, scope),
                        modifier = Modifier.padding(start = 2.dp),
                        content = CommentsSheetLambdas.closeIcon,
                    )
                }
                Spacer(
                    Modifier
                        .padding(vertical = 5.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AppColors.dividerColor)
                )
                // The 80 dp bottom padding leaves room so the last comments can scroll clear of
                // the reply row drawn over the bottom of the list.
                LazyColumn(
                    modifier = Modifier.padding(bottom = 80.dp),
                    content = CommentListContent(comments, videoView),
                )
            }
            // Reply input pinned to the bottom of the sheet
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(Color.g_3, RectangleShape)
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 15.dp)
            ) {
                // Shows the current user's photo cropped to a 40 dp circle, with the placeholder
                // avatar drawn while the image loads.
                AsyncImage(
                    model = videoView.currentUser?.photoUrl,
                    contentDescription = "",
                    modifier = Modifier.width(40.dp).height(40.dp).clip(CircleShape),
                    placeholder = painterResource(AppUtils.placeholderAvatarRes()),
                    contentScale = ContentScale.Crop,
                )
                // searchQuery holds the reply text; remember keyed on that state keeps one setter
                // instance until a different state object is passed, so recomposition does not
                // hand TextField a new lambda each time.
                TextField(
                    value = searchQuery.value,
                    onValueChange = remember(searchQuery) { StringStateSetter(searchQuery) },
                    modifier = Modifier.weight(1f).padding(start = 10.dp),
                    placeholder = CommentsSheetLambdas.replyPlaceholder,
                    trailingIcon = SendCommentIcon(searchQuery, comments, videoView),
                    shape = RoundedCornerShape(40.dp),
                    colors = TextFieldDefaults.f(
                        containerColor = Color.f,
                        focusedIndicatorColor = Color.l,
                        unfocusedIndicatorColor = Color.l,
                    ),
                )
            }
        }
        // Enabled only while sheetState is visible, so back presses pass to other handlers once
        // the sheet is hidden; RepliesBackPress gets both sheet states and the scope.
        BackHandler(sheetState.isVisible, RepliesBackPress(scope, repliesSheetState, sheetState))
    }
}
