/*
 * Lays out a comments panel: a header row with a title and an icon button, a thin divider, a lazy
 * list of comments, and an input bar drawn over the bottom of the same Box. The layout only
 * arranges things; each behavior sits in a separate callable object built here from the
 * constructor's states, such as SheetButtonClickAction for the header button,
 * CommentsLazyColumnContent for the list, and CommentTextChangeHandler and CommentSendIconContent
 * for the input. commentsState goes to both the list and the send icon, so they work on one shared
 * list state. titleState backs both the text field's value and its change handler.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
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
import com.torvavik.model.user.NewUserModel
import images.AppImages
import kotlinx.coroutines.CoroutineScope
import theme.AppColors
import app.design.fonts.AppFonts

@OptIn(ExperimentalMaterialApi::class)
class CommentsPanelContent(
    val coroutineScope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
    val commentsState: MutableState<ArrayList<NewCommentModel>>,
    val videoView: OnlyVideoView,
    val replyCommentsState: MutableState<ArrayList<NewCommentModel>>,
    val listState: ModalBottomSheetState,
    val titleState: MutableState<String>
): @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        // A Box is used so the input Row overlays the Column instead of following it, which is why
        // the list needs its own bottom padding.
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            Column {
                Row {
                    // weight(1f) gives the title all width left over after the icon button,
                    // pushing the button to the row's right end.
                    Text(
                        text = "Comments",
                        fontSize = 17.sp,
                        modifier = Modifier
                            .padding(start = 16.dp, top = 12.dp)
                            .weight(1f, fill = true),
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.sansFamily
                    )
                    // The icon comes from a shared singleton composable, while the click action is
                    // built here from sheetState and coroutineScope.
                    IconButton(
                        onClick = SheetButtonClickAction(sheetState, coroutineScope),
                        modifier = Modifier.padding(start = 2.dp),
                        content = LearnComposableSingletons.commentsIconContent
                    )
                }
                // A 1dp full-width bar in the divider color, with 5dp above and below, serves as
                // the line under the header.
                Spacer(
                    modifier = Modifier
                        .padding(vertical = 5.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(AppColors.dividerColor)
                )

                // The 80dp bottom padding keeps the last comments from ending up under the input
                // row that the Box draws over the lower edge; the list content gets both comment
                // states, the video view, the scope and listState.
                LazyColumn(
                    modifier = Modifier.padding(bottom = 80.dp),
                    content = CommentsLazyColumnContent(
                        commentsState,
                        videoView,
                        coroutineScope,
                        replyCommentsState,
                        listState
                    )
                )
            }
            // Input bar pinned to the bottom of the panel
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(Color.White, RectangleShape)
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 15.dp)
            ) {
                // When getUserModel returns null, the safe call below passes a null image model to
                // AsyncImage instead of throwing.
                val userModel: NewUserModel? = OnlyVideoView.getUserModel(videoView)
                // The photo is cropped to a 40dp circle, and the placeholder painter fills that
                // circle while the image loads.
                AsyncImage(
                    model = userModel?.photoUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .width(40.dp)
                        .height(40.dp)
                        .clip(CircleShape),
                    placeholder = painterResource(AppImages.avatarPlaceholder()),
                    contentScale = ContentScale.Crop
                )
                // remember keyed on titleState keeps one change handler across recompositions and
                // builds a new one only when a different state object arrives; transparent
                // indicator colors remove the underline, leaving a 40dp-rounded pill.
                TextField(
                    value = OnlyVideoView.readCommentText(titleState),
                    onValueChange = remember(titleState) { CommentTextChangeHandler(titleState) },
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .padding(start = 10.dp),
                    placeholder = CommentPlaceholderContent(videoView),
                    trailingIcon = CommentSendIconContent(titleState, commentsState, videoView),
                    shape = RoundedCornerShape(40.dp),
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.LightGray,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )
            }
        }
    }
}
