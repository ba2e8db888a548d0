/*
 * Provides the Compose pieces for learn posts: a video player, a single comment row, and a
 * comments panel with an input box. LearnVideoPlayer keeps one player and one PlayerView per url
 * across recompositions and ties their teardown to dispose effects. LearnCommentsPanel takes the
 * comment list and the input as states owned by the caller, and draws each comment through the
 * item slot it is given.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.design.fonts.AppFonts
import com.app.sploot.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.torvavik.model.feed.NewCommentModel

/** A learn video, playing while [playing]; the player is released when it leaves the screen. */
@Composable
fun LearnVideoPlayer(url: String, playing: Boolean, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Rebuilt only when url changes; prepare() begins loading the new media before the view is
    // attached.
    val player = remember(url) { ExoPlayer.Builder(context).build().apply { setMediaItem(MediaItem.fromUri(url)); prepare() } }
    val view = remember(player) { PlayerView(context).apply { this.player = player } }
    // Keyed on the player, so a new url disposes the old player's effect before the new one
    // starts, and leaving the screen disposes it too.
    DisposableEffect(player, DisposableEffectHandler(player))
    DisposableEffect(view, createPlayerDisposeEffect(view))
    // factory returns the remembered view instead of creating one, so the same PlayerView survives
    // recomposition. update is given PlayerVolumeSetter with the player, false and the current
    // playing value.
    AndroidView(factory = PlayerViewFactory(view), modifier = modifier, update = PlayerVolumeSetter(player, false, playing))
}

/** One comment: its writer, text and like count; [onLike] is given when the viewer may like it. */
@Composable
fun LearnComment(comment: NewCommentModel, onLike: (() -> Unit)?, likeIcon: Int, likes: Int) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = comment.createdBy.name, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, fontFamily = AppFonts.sansFamily)
            Text(text = comment.comment, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontFamily = AppFonts.sansFamily)
        }
        // With no onLike, neither the icon nor the count is drawn, so the row shows only the
        // writer and the text.
        if (onLike != null) {
            Icon(painterResource(likeIcon), contentDescription = "Like comment", modifier = Modifier.size(20.dp).clickable(onClick = onLike))
            Text(text = "$likes", modifier = Modifier.padding(start = 4.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
        }
    }
}

/** The comments of a post and a box to add one; [send] posts the text in [input]. */
@Composable
fun LearnCommentsPanel(
    comments: MutableState<ArrayList<NewCommentModel>>,
    input: MutableState<String>,
    send: () -> Unit,
    item: @Composable (NewCommentModel) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Text(
            text = "Comments",
            modifier = Modifier.padding(start = 16.dp, top = 12.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 17.sp,
            fontFamily = AppFonts.sansFamily
        )
        // A sent comment is added to the list in [comments] (CommentSubmitAction, AddCommentCallback) as the box is
        // cleared: the list is read here, where clearing [input] draws the panel again, not inside the list's builder.
        val shown = comments.value.toList()
        // fill = false lets the list be only as tall as its items, up to its share of the height,
        // so the input row below stays on screen.
        LazyColumn(modifier = Modifier.weight(1f, fill = false)) { items(shown) { item(it) } }
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            // Each edit is written back to the caller's input state through StringStateSetter.
            TextField(
                value = input.value,
                onValueChange = StringStateSetter(input),
                modifier = Modifier.weight(1f),
                placeholder = { Text("Add a comment") }
            )
            // Disabled while the input is empty or whitespace only, so a blank comment cannot be
            // sent.
            IconButton(onClick = send, enabled = input.value.isNotBlank()) {
                Icon(painterResource(R.drawable.ic_send), contentDescription = "Send comment")
            }
        }
    }
}
