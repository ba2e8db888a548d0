/*
 * Builds the replies bottom-sheet body: a header with a close button, a scrollable list of replies
 * and a reply input bar overlaid at the bottom of a Box. The selected comment, the comment list
 * and the reply text are shared MutableState objects passed on to the list, the text field and the
 * send icon, so a send can update what the list draws. Closing and back presses are delegated to
 * action objects that receive the coroutine scope and both sheet-state values.
 */
package com.torvavik.screens.learn

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.model.feed.NewCommentModel
import images.ImagePlaceholders
import kotlinx.coroutines.CoroutineScope
import theme.AppColors
import app.design.fonts.AppFonts

/**
 * sheetState and pageState are handed to the close and back actions; only sheetState.d() is read
 * here, to enable the back handler.
 */
class RepliesSheetContent(
    private val sheetState: k1.q1_2,
    private val scope: CoroutineScope,
    private val pageState: k1.q1_2,
    private val viewConfig: androidx.compose.ui.platform.r3_2,
    private val reels: Reels,
    private val selectedComment: MutableState<NewCommentModel>,
    private val comments: MutableState<ArrayList<NewCommentModel>>,
    private val replyText: MutableState<String>,
) {
    @Composable
    fun Content() {
        // A Box lets the input bar sit on top of the full-size column instead of below it.
        Box(modifier = Modifier.background(AppColors.sheetBackground)) {
            Column(modifier = Modifier.fillMaxSize()) {
                Row {
                    // weight(1f) gives the title all free width, pushing the close button to the
                    // row's end.
                    Text(
                        "Replies",
                        modifier = Modifier.padding(start = 16.dp, top = 12.dp).weight(1f),
                        color = Color.Green,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.primary,
                    )
                    IconButton(
                        onClick = CloseRepliesAction(scope, pageState, viewConfig),
                        modifier = Modifier.padding(start = 2.dp),
                        content = LearnComposables.closeIcon,
                    )
                }
                Spacer(
                    modifier = Modifier.padding(vertical = 5.dp).fillMaxWidth().height(1.dp)
                        .background(AppColors.divider)
                )
                // The 82.dp bottom padding keeps the last replies from being hidden under the
                // overlaid input bar.
                LazyColumn(
                    modifier = Modifier.padding(bottom = 82.dp),
                    content = RepliesListContent(selectedComment, comments, reels),
                )
            }
            // Reply input bar pinned to the bottom of the sheet
            Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(Color.Green))
                // Padding is start 16, top 10, end 16, bottom 15 dp.
                Row(
                    modifier = Modifier.background(Color.Gray).padding(16.dp, 10.dp, 16.dp, 15.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val curUser = reels.currentUser
                    // avatarUrl is null when currentUser is null; the placeholder shows while
                    // loading and ic_avatar_2 on load failure.
                    val avatarUrl = curUser?.photoUrl
                    AsyncImage(
                        model = avatarUrl,
                        contentDescription = "",
                        modifier = Modifier.width(40.dp).height(40.dp).clip(CircleShape),
                        placeholder = painterResource(ImagePlaceholders.avatarPlaceholder()),
                        error = painterResource(R.drawable.ic_avatar_2),
                        contentScale = ContentScale.Crop,
                    )
                    // remember keyed on replyText keeps one ReplyTextChangeAction across
                    // recompositions, making a new one only if a different state object is passed.
                    // The send icon gets the same replyText and comments states as this field and
                    // the list.
                    TextField(
                        value = replyText.value,
                        onValueChange = remember(replyText) { ReplyTextChangeAction(replyText) },
                        modifier = Modifier.weight(1f).padding(start = 7.dp),
                        textStyle = LocalTextStyle.current.copy(color = Color.Green),
                        placeholder = LearnComposables.replyPlaceholder,
                        trailingIcon = { ReplySendIcon(replyText, comments, reels).Content() },
                        shape = RoundedCornerShape(40.dp),
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = AppColors.sheetBackground,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                        ),
                    )
                }
            }
        }
        // BackHandler intercepts back presses only while sheetState.d() is true; otherwise they go
        // to the next handler, and RepliesBackAction receives both sheet-state values.
        BackHandler(sheetState.d(), RepliesBackAction(scope, pageState, sheetState, viewConfig))
    }
}
