/*
 * Renders one feed post as a Card inside a lazy list item. Per-post state sits in remember slots
 * keyed on postID, so it follows the post when a slot is reused for another one. Taps go to small
 * action objects built from the post and the fragment (like, save, comment, share, author, link,
 * vote). ReportMenuContent sets the flags that show the delete and report or block dialogs, which
 * are drawn after the card. A delete, report or block that succeeds adds the post's id to
 * selectedIds, and the check at the top then draws nothing for it, so it leaves the list without a
 * feed reload.
 */
package app.lanvaro

import android.content.Intent
import android.util.Patterns
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import coil.compose.AsyncImage
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.chat.FullImageActivity
import com.torvavik.screens.chat.VideoViewFullScreen
import com.torvavik.screens.lanvaro.model.PollDetailModel

/**
 * Draws one post of the community feed: the author, the text with tappable links, the image or
 * video, the poll, the like, comment, share and save actions, and the post's menu with its
 * dialogs. Posts whose ids are in selectedIds were deleted, reported or blocked here and are
 * skipped.
 */
class PostItemRenderer(
    private val listState: LazyListState,
    private val selectedIds: MutableState<Set<String>>,
    private val fragment: LanvaRoFragment,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, post: PostModel?) {
        // A null post and a hidden one draw nothing, leaving the item empty.
        if (post == null || post.postID in selectedIds.value) return
        // Keyed on postID, so a reused slot recomputes the flag and count for the new post instead
        // of keeping the previous post's values; after that, taps change them only locally.
        val liked = remember(post.postID) { mutableStateOf(IsLikedByUserAction(post, fragment)()) }
        val likes = remember(post.postID) { mutableStateOf(LikeCountAction(post)()) }
        // IsBookmarkedCheck is itself the calculation, run once per postID to give the state that
        // the Save button reads and toggles.
        val saved = remember(post.postID, calculation = IsBookmarkedCheck(post, fragment))
        // The menu and dialog flags are remembered per item position, not per post; FalseProvider
        // gives each a fresh false state.
        val menuExpanded = remember(calculation = FalseProvider)
        // Passed to ReportMenuContent together with the dialog flags it sets.
        val isOwner = remember(post.postID) { mutableStateOf(post.createdBy?.id == fragment.currentUser?.id) }
        val showDelete = remember(calculation = FalseProvider)
        // Holds the action label picked in the menu; the report dialog reads it to choose block or
        // report and shows it on its confirm button.
        val reasonText = remember { mutableStateOf("") }
        val showReport = remember(calculation = FalseProvider)
        // Whether the text is shown in full; until OpenUrlAction sets it, the text stops at 4
        // lines.
        val expanded = remember(calculation = FalseProvider)

        Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
            Column(modifier = Modifier.padding(12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = post.createdBy?.name ?: "",
                        modifier = Modifier.weight(1f).clickable(onClick = OpenAuthorProfileAction(post, fragment)),
                        fontWeight = FontWeight.Bold,
                    )
                    Box {
                        // The DropdownMenu shares this Box with the icon, so it opens anchored at
                        // the icon.
                        IconButton(onClick = SetTrueAction(menuExpanded)) {
                            Icon(Icons.Default.MoreVert, contentDescription = "Post options")
                        }
                        DropdownMenu(expanded = menuExpanded.value, onDismissRequest = SetFalseAction(menuExpanded)) {
                            ReportMenuContent(menuExpanded, isOwner, showDelete, reasonText, showReport, fragment, post)
                        }
                    }
                }
                if (post.content.isNotEmpty()) {
                    // Rebuilt on every recomposition; OpenUrlAction looks its annotations up at
                    // the tapped offset.
                    val text = linkify(post.content)
                    ClickableText(
                        text = text,
                        style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface),
                        maxLines = if (expanded.value) Int.MAX_VALUE else 4,
                        onClick = OpenUrlAction(expanded, text, fragment),
                    )
                }
                // Tapping the cropped 240 dp preview opens the full image by its URL.
                if (post.imageUrl.isNotEmpty()) {
                    AsyncImage(
                        model = post.imageUrl,
                        contentDescription = "Post image",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxWidth().height(240.dp).padding(top = 8.dp).clickable {
                            fragment.startActivity(
                                Intent(fragment.requireContext(), FullImageActivity::class.java).putExtra("imageUrl", post.imageUrl),
                            )
                        },
                    )
                }
                // A video is not played inline; the button hands its URL to the full-screen
                // player.
                if (!post.videoUrl.isNullOrEmpty()) {
                    TextButton(onClick = {
                        fragment.startActivity(
                            Intent(fragment.requireContext(), VideoViewFullScreen::class.java).putExtra("videoUrl", post.videoUrl),
                        )
                    }) { Text("▶ Watch video") }
                }
                // Only the exact type string "POLL" draws the poll block.
                if (post.postType == "POLL") PollContent(post)
                Row {
                    TextButton(onClick = LikeToggleAction(post, liked, likes, fragment)) {
                        // The count shown is the local likes state, which starts from
                        // LikeCountAction and then follows LikeToggleAction.
                        Text(if (liked.isLiked()) "Liked · ${likes.value}" else "Like · ${likes.value}")
                    }
                    // The comment count is the size of the post's comment list as loaded and does
                    // not change here.
                    TextButton(onClick = OpenCommentsAction(post, fragment)) { Text("Comment · ${post.comments.size}") }
                    TextButton(onClick = SharePostAction(post, fragment)) { Text("Share") }
                    TextButton(onClick = ToggleBookmarkAction(saved, post, fragment)) {
                        Text(if (isSaved(saved)) "Saved" else "Save")
                    }
                }
            }
        }

        // The dialogs sit outside the Card and are composed only while their flag is set; each
        // confirm clears its flag first, so the dialog closes before the result arrives.
        if (showDelete.value) {
            AlertDialog(
                onDismissRequest = SetFalseAction(showDelete),
                title = { Text("Delete this post?") },
                confirmButton = {
                    TextButton(onClick = {
                        showDelete.value = false
                        fragment.feedViewModel.deletePost(post.postID).observe(fragment.viewLifecycleOwner, Observer {
                            // The result LiveData is observed with the view's lifecycle; only a
                            // non-empty value counts as success and hides the post, and anything
                            // else leaves it shown without a message.
                            if (it.isNotEmpty()) hide(post)
                        })
                    }) { Text("Delete") }
                },
                dismissButton = { TextButton(onClick = SetFalseAction(showDelete)) { Text("Cancel") } },
            )
        }
        if (showReport.value) {
            // reasonText holds the action picked in the menu, "Report" or "Block".
            val isBlock = reasonText.value == "Block"
            AlertDialog(
                onDismissRequest = SetFalseAction(showReport),
                title = { Text(if (isBlock) "Block this post?" else "Report this post?") },
                text = { Text(if (isBlock) "You will no longer see it in your feed." else "Our team will review it.") },
                confirmButton = {
                    TextButton(onClick = {
                        showReport.value = false
                        val result = if (isBlock) fragment.feedViewModel.blockPost(post.postID, reasonText.value)
                        else fragment.feedViewModel.reportPost(post, reasonText.value)
                        result.observe(fragment.viewLifecycleOwner, Observer {
                            // For both block and report, a result with data counts as success; the
                            // post is then hidden and a toast shown.
                            if (it.data != null) {
                                hide(post)
                                Toast.makeText(fragment.requireContext(), "Thank you, report sent for review!!", Toast.LENGTH_SHORT).show()
                            }
                        })
                    }) { Text(reasonText.value) }
                },
                dismissButton = { TextButton(onClick = SetFalseAction(showReport)) { Text("Cancel") } },
            )
        }
    }

    /** The post's poll: each option with its share of the votes; tapping an option votes for it. */
    @Composable
    private fun PollContent(post: PostModel) {
        // Starts from the poll inside the post and is replaced by PollDataLoader's fetch; keying
        // on postID makes a new post start from its own poll.
        val pollDetail = remember(post.postID) { mutableStateOf<PollDetailModel?>(post.pollDetail) }
        // Null until loaded; the footer then falls back to the total summed from the options.
        val totalVotes = remember(post.postID) { mutableStateOf<Int?>(null) }
        // The voting flags and the chosen option, vote count and percent are kept per item
        // position and passed to VoteClickAction, which updates them.
        val voting = remember(calculation = FalseProvider)
        val selectedId = remember { mutableStateOf<String?>(null) }
        val votes = remember { mutableStateOf(0) }
        val percent = remember { mutableStateOf(0f) }
        // Keyed on postID, so a different post cancels a running load and starts its own.
        LaunchedEffect(post.postID) { PollDataLoader(fragment, post, pollDetail, totalVotes).load() }
        // With no poll details, nothing of the poll is drawn, not even the question.
        val detail = pollDetail.value ?: return
        Text(detail.pollQuestion, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 8.dp))
        // Shares use integer division and round down: with one vote on each of three options the
        // total is 3, and each shows 1 * 100 / 3 = 33%, which sums to 99.
        val total = detail.polls.sumOf { it.upvotes.size }
        for (option in detail.polls) {
            // With no votes, every option shows 0% and nothing is divided by zero.
            val share = if (total > 0) option.upvotes.size * 100 / total else 0
            TextButton(
                onClick = VoteClickAction(fragment, option, post, pollDetail, voting, selectedId, votes, percent),
                modifier = Modifier.fillMaxWidth(),
            ) { Text("${option.poll}  ·  $share%", modifier = Modifier.fillMaxWidth()) }
        }
        // Prefers the loaded total over the count summed from the options.
        Text("${totalVotes.value ?: total} votes", style = MaterialTheme.typography.bodySmall)
    }

    private fun hide(post: PostModel) {
        // A new set is assigned rather than the old one changed, because MutableState notifies its
        // readers only on assignment; the items that read selectedIds then recompose and skip this
        // post.
        selectedIds.value = selectedIds.value + post.postID
    }

    /** The text with every web link underlined and tagged "URL", for OpenUrlAction. */
    private fun linkify(content: String): AnnotatedString = buildAnnotatedString {
        append(content)
        // Patterns.WEB_URL also matches bare domains with no scheme; the matched text goes into
        // the annotation as found.
        val matcher = Patterns.WEB_URL.matcher(content)
        while (matcher.find()) {
            addStyle(SpanStyle(textDecoration = TextDecoration.Underline), matcher.start(), matcher.end())
            // The style and the tag share the match's start and end, so a tap anywhere in a link
            // finds its whole text under "URL".
            addStringAnnotation("URL", matcher.group(), matcher.start(), matcher.end())
        }
    }

    companion object {
        /**
         * Reading value during composition makes the Save label follow the bookmark state.
         */
        fun isSaved(flag: MutableState<Boolean>): Boolean = flag.value
    }
}

/** Whether the like flag of a post is set. */
fun MutableState<Boolean>.isLiked(): Boolean = value
