/*
 * Lets the user choose the photo or video for a new post. onCreate starts the first media load on
 * the view model's scope on the IO dispatcher, then sets the Compose content. The screen reads the
 * view model's media list, video list, selected uri and album name as state, so the grid redraws
 * whenever the load, the filter or a selection changes them. The preview, the filter and the grid
 * cells are all given the same selected-uri state. Next sends that uri as the "SELECTED_URI"
 * string extra. One ExoPlayer serves the preview while the screen is composed and is released when
 * the screen leaves composition.
 */
package com.torvavik.screens.lanvaro.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Size
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.askdialog.AskDialogEntryPoint
import app.askdialog.MediaItemContent
import app.askdialog.MediaItemContent2
import app.di.BaseActivity
import app.lanvaro.LoadInitialMediaCoroutine
import com.google.android.exoplayer2.ExoPlayer
import com.torvavik.screens.lanvaro.PostMediaSelectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Picks the photo or video of a new post from the device: a preview of the selected item over a
 * grid of the most recent media, with an album filter and the system picker for other albums.
 * Next opens NewPostActivity with the selected uri.
 */
class PostMediaSelectionActivity : BaseActivity() {

    /**
     * onCreate's load and the composables below share this one instance; viewModels() creates it
     * lazily on first access and scopes it to this activity.
     */
    val viewModel: PostMediaSelectionViewModel by viewModels()

    private var selectionInjected = false

    override fun injectActivity() {
        // The flag makes injection run only once, however many times injectActivity is called on
        // this instance.
        if (!selectionInjected) {
            selectionInjected = true
            (generatedComponent() as AskDialogEntryPoint).injectPostMediaSelectionActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts before setContent and runs off the main thread. Until it reports
        // results, the screen shows whatever the view model's state holds.
        viewModel.viewModelScope.launch(Dispatchers.IO) { loadInitialMedia(viewModel) }
        setContent {
            MaterialTheme { MediaSelectionBarContent(this) }
        }
    }

    @Composable
    fun PostMediaSelectionScreen() {
        // The two lists are unwrapped with by, but the selected uri and the album stay State
        // objects. They are handed on whole to the preview, the filter and the cells, which read
        // the current value themselves.
        val mediaItems by viewModel.mediaItemsView.collectAsState()
        val videoItems by viewModel.selectedItemsView.collectAsState()
        val selectedUri = viewModel.selectedUriView.collectAsState()
        val album = viewModel.albumNameView.collectAsState()
        // remember keeps one player across recompositions. The DisposableEffect keyed on that
        // player releases it when the screen leaves composition, so nothing may use it after that.
        val player = remember { ExoPlayer.Builder(this).build() }
        DisposableEffect(player) { onDispose { player.release() } }
        // A null uri means the user closed the system picker without choosing anything, so the
        // current selection stays.
        val albumPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) viewModel.selectedUri.value = uri
        }
        // The Videos album lists only the videos among the loaded media.
        val shown = if (album.value == "Videos") videoItems else mediaItems
        Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface)) {
            Row(modifier = Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = FinishMediaSelectionAction(this@PostMediaSelectionActivity)) { Text("Back") }
                Text("New post", fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                // Enabled only once a uri is selected, so the extra is never built from a null
                // value. The uri is sent as its toString() text.
                TextButton(
                    enabled = selectedUri.value != null,
                    onClick = {
                        val intent = Intent(this@PostMediaSelectionActivity, NewPostActivity::class.java)
                        intent.putExtra("SELECTED_URI", selectedUri.value.toString())
                        startActivity(intent)
                    },
                ) { Text("Next") }
            }
            // The grid has four columns. The preview, the filter and the trailing loader take the
            // spans given by their span builders, and each shown item gets one cell.
            LazyVerticalGrid(columns = GridCells.Fixed(4)) {
                item(span = SpacerItemBuilder) {
                    SelectedMediaPreview(selectedUri, this@PostMediaSelectionActivity, player).run { Content() }
                }
                item(span = SpacerItemBuilder2) {
                    MediaFilterDropdown(album, albumPicker, this@PostMediaSelectionActivity).run { Content() }
                }
                // This repeats the album check made for shown, so the cell builder matches the
                // list it gets: MediaItemContent2 for the video list, or MediaItemContent, which
                // is passed the activity twice.
                if (album.value == "Videos") {
                    val cell = MediaItemContent2(shown, this@PostMediaSelectionActivity, selectedUri)
                    items(shown.size) { index -> cell(this, index) }
                } else {
                    val cell = MediaItemContent(shown, this@PostMediaSelectionActivity, this@PostMediaSelectionActivity, selectedUri)
                    items(shown.size) { index -> cell(this, index) }
                }
                // Reaching the end of the grid loads the next page.
                item(span = SpacerItemBuilderTwo) { MediaSelectionItemContent(this@PostMediaSelectionActivity) }
            }
        }
    }

    /** A frame of the video, read from the media store; grey until it is loaded. */
    @Composable
    fun VideoThumbnail(uri: Uri) {
        // Keyed on uri, so a cell that is reused for another item starts again from null. It shows
        // grey rather than the previous item's frame.
        val frame = remember(uri) { mutableStateOf<Bitmap?>(null) }
        LaunchedEffect(uri) {
            frame.value = withContext(Dispatchers.IO) {
                try {
                    // ContentResolver.loadThumbnail asks the provider for a bitmap scaled toward
                    // 256 by 256. Any exception, such as a removed item, leaves null, so the cell
                    // stays grey.
                    contentResolver.loadThumbnail(uri, Size(256, 256), null)
                } catch (e: Exception) {
                    null
                }
            }
        }
        val bitmap = frame.value
        if (bitmap != null) {
            Image(bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.aspectRatio(1f), contentScale = ContentScale.Crop)
        } else {
            Box(modifier = Modifier.aspectRatio(1f).background(Color.DarkGray))
        }
    }
}

/** Lists the first page of the chosen album from scratch. */
suspend fun loadInitialMedia(viewModel: PostMediaSelectionViewModel) = LoadInitialMediaCoroutine(viewModel).invokeSuspend()
