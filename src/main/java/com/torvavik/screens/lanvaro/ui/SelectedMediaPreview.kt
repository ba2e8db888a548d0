/*
 * Shows a preview of the selected media in a grid item, inside a box with a 0.75 width-to-height
 * ratio. When the cache check reports a video, the Uri is loaded into the shared ExoPlayer and a
 * PlayerView is embedded. Otherwise the player is stopped and Coil draws the image, cropped to the
 * full width. Nothing is drawn while the Uri is null.
 */
package com.torvavik.screens.lanvaro.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import coil.compose.rememberAsyncImagePainter
import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import app.askdialog.isFromCacheVideoMediaStore

class SelectedMediaPreview(
    private val videoUri: State<Uri?>,
    private val context: Context,
    private val player: ExoPlayer
) {
    @Composable
    fun LazyGridItemScope.Content() {
        videoUri.value?.let {
            val isVideo = isFromCacheVideoMediaStore(context, it)

            Box(
                Modifier
                    .aspectRatio(0.75f)
                    .background(MaterialTheme.colorScheme.surface)
                    .fillMaxSize()
            ) {
                if (isVideo) {
                    // Keyed on the Uri, so the player gets a new media item and is prepared only
                    // when the selection changes, not on every recomposition.
                    LaunchedEffect(it) {
                        player.setMediaItem(MediaItem.fromUri(it))
                        player.prepare()
                    }

                    // The factory runs once when the view is created, and later selections reach
                    // the same player through the effect above.
                    AndroidView(
                        factory = PlayerViewFactory(player),
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.surface, RectangleShape)
                            .aspectRatio(0.75f)
                    )
                } else {
                    // Stopping here keeps a previously selected video from playing on behind an
                    // image.
                    player.stop()
                    Image(
                        rememberAsyncImagePainter(it),
                        contentDescription = "Selected Image",
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}
