/*
 * Builds the yearly summary screen from the user's memory posts. WrappedScreen registers a
 * MemoriesObserver on the view model's posts before the load coroutine starts. It lists the posts
 * in the reverse of the order received, under a heading with the current year and a count. The
 * first time the list becomes non-empty and the WRAPPED_RATED flag is unset, the rating dialog
 * opens, and its callback sets the flag so later visits skip it. The save button hands the bitmap
 * and saved states to a ReviewRemindTask on a timer thread, and storeBitmapCompressed writes a
 * bitmap out as a JPEG file.
 */
package com.torvavik.screens.addons

import com.torvavik.screens.home.signedInUser
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.addons.GetMemoriesCoroutine
import app.addons.MemoriesObserverDisposable
import app.addons.ReviewRemindTask
import app.addons.WrappedActivity
import app.addons.showRatingDialog
import coil.compose.AsyncImage
import com.torvavik.model.feed.PostModel
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Timer

/**
 * The year "wrapped": the user's memory posts, most liked first, a button that saves the screen as
 * an image under "memories", and the rate-the-app dialog once the memories have shown.
 */
class TorvavikWrappedActivity : WrappedActivity() {

    /**
     * This is a Lazy rather than a delegated property, so every use reads .value. The view model
     * is obtained on that first read.
     */
    val viewModelLazy = viewModels<ReuseApiViewModel>()
    /**
     * Read once when the activity is constructed, so a screen left open across New Year keeps the
     * earlier year in its heading and button.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme { WrappedScreen() }
        }
    }

    @Composable
    private fun WrappedScreen() {
        val posts = remember { mutableStateOf<List<PostModel>>(emptyList()) }
        // Handed, along with saved, to ReviewRemindTask. Nothing else on this screen reads or
        // writes it.
        val bitmap = remember { mutableStateOf<Bitmap?>(null) }
        val saved = remember { mutableStateOf(false) }
        // Set only by the effect below and cleared only by the rating dialog's callback.
        val showRating = remember { mutableStateOf(false) }
        DisposableEffect(Unit) {
            val observer = MemoriesObserver(posts)
            viewModelLazy.value.getPosts().observe(this@TorvavikWrappedActivity, observer)
            // Runs when WrappedScreen leaves the composition, pairing with the observe call above.
            onDispose { MemoriesObserverDisposable(this@TorvavikWrappedActivity, observer).dispose() }
        }
        LaunchedEffect(Unit) {
            // Starts after the observer is registered. With no signed-in user, the empty id is
            // sent.
            GetMemoriesCoroutine(viewModelLazy.value, signedInUser()?.id ?: "").run()
        }
        // The sorted list is ascending by likes; the year's most liked memory comes first.
        val memories = posts.value.reversed()
        // Keyed on emptiness, so the effect reruns only when the list switches between empty and
        // non-empty, not on every new list.
        LaunchedEffect(memories.isNotEmpty()) {
            // For example, a user with memories and no stored WRAPPED_RATED sees the dialog. Once
            // the callback stores true, later openings skip it.
            if (memories.isNotEmpty() && !sharedPref.getBoolean("WRAPPED_RATED")) showRating.value = true
        }
        LazyColumn(modifier = Modifier.padding(16.dp)) {
            item {
                Text("Your $year in memories", fontSize = 22.sp, fontWeight = FontWeight.Bold)
                Text("${memories.size} memories", fontSize = 15.sp, modifier = Modifier.padding(vertical = 8.dp))
            }
            items(memories) { post ->
                Column(modifier = Modifier.padding(vertical = 8.dp)) {
                    if (post.imageUrl.isNotEmpty()) {
                        AsyncImage(
                            model = post.imageUrl, contentDescription = post.content,
                            contentScale = ContentScale.Crop, modifier = Modifier.fillMaxWidth().height(200.dp)
                        )
                    }
                    Text(post.content, fontSize = 15.sp)
                    // A null likedBy counts as 0 likes.
                    Text("${post.likedBy?.size ?: 0} likes", fontSize = 13.sp)
                }
            }
            item {
                // Timer().schedule with delay 0 runs the task at once on that timer's own thread,
                // not the main thread. Each tap creates a new Timer.
                Button(
                    onClick = { Timer().schedule(ReviewRemindTask(this@TorvavikWrappedActivity, bitmap, saved, this@TorvavikWrappedActivity), 0) },
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Save my $year") }
                // Appears once saved turns true. On this screen, only the task that was handed
                // this state can change it.
                if (saved.value) Text("Saved to your memories")
            }
        }
        if (showRating.value) {
            // The callback is the only place in this screen where WRAPPED_RATED is stored.
            showRatingDialog(analytics, this, this, sharedPref) {
                sharedPref.putBoolean("WRAPPED_RATED", true)
                showRating.value = false
            }
        }
    }

    companion object {
        /** Writes the bitmap as a JPEG into the app's pictures folder under [subDirectory]; returns the file. */
        fun storeBitmapCompressed(context: Context, bitmap: Bitmap, subDirectory: String): File {
            // Falls back to internal app storage when getExternalFilesDir returns null. mkdirs
            // leaves an existing folder as it is.
            val folder = File(context.getExternalFilesDir(null) ?: context.filesDir, subDirectory).apply { mkdirs() }
            // The millisecond timestamp keeps successive saves apart, for example
            // memories/wrapped_<millis>.jpg.
            val file = File(folder, "wrapped_${System.currentTimeMillis()}.jpg")
            // use closes the stream even if compress throws. The value 85 is the JPEG quality on
            // compress's 0 to 100 scale.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }
            return file
        }
    }
}
