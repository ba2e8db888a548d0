/*
 * Shows the signed-in user's memory posts as a swipeable book, one post to a page. Book registers
 * an observer on the view model's posts, then starts the memories load. The observer is given the
 * same remembered state that the pages read. It is removed when Book leaves the composition. The
 * pages are sorted by creation time on every recomposition, and an empty list shows a placeholder
 * instead of the pager.
 */
package com.torvavik.screens.addons

import com.torvavik.screens.home.signedInUser
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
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
import app.addons.MemoryBookActivity
import app.util3.AppUtils
import coil.compose.AsyncImage
import com.torvavik.model.feed.PostModel

/** The memory book: the user's memory posts one to a page, oldest first, each with its picture, text and date. */
class MemoryBook : MemoryBookActivity() {

    private val viewModel: ReuseApiViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme { Book() }
        }
    }

    @Composable
    private fun Book() {
        // Holds the posts that the pages read. It starts empty, so the placeholder shows until
        // posts arrive.
        val posts = remember { mutableStateOf<List<PostModel>>(emptyList()) }
        // Keyed on Unit, the observer is added once each time Book enters the composition and is
        // removed on dispose, so recompositions never stack observers.
        DisposableEffect(Unit) {
            val observer = PostListObserver(posts)
            // The activity is the lifecycle owner, so delivery follows the activity's lifecycle.
            viewModel.getPosts().observe(this@MemoryBook, observer)
            onDispose { viewModel.getPosts().removeObserver(observer) }
        }
        // Runs once each time Book enters the composition. With no signed-in user, the load is
        // asked for with the empty id.
        LaunchedEffect(Unit) { GetMemoriesCoroutine(viewModel, signedInUser()?.id ?: "").run() }
        // Sorting a copy on each recomposition keeps the oldest post on page one, whatever order
        // the view model delivers.
        val pages = posts.value.sortedBy { it.createdAt }
        if (pages.isEmpty()) {
            Text("No memories yet", modifier = Modifier.padding(24.dp), fontSize = 18.sp)
            // Returning early skips the pager, so it is never built with zero pages.
            return
        }
        // The page count is a lambda, so the pager follows pages.size when a longer list arrives.
        val pagerState = rememberPagerState(pageCount = { pages.size })
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            val post = pages[page]
            Column(modifier = Modifier.padding(24.dp)) {
                // The pager counts pages from zero, so page 0 of a three-post list reads "Page 1
                // of 3".
                Text("Page ${page + 1} of ${pages.size}", fontSize = 13.sp)
                // A post without a picture shows only its text and date, and the empty URL is
                // never handed to the image loader.
                if (post.imageUrl.isNotEmpty()) {
                    AsyncImage(
                        model = post.imageUrl, contentDescription = post.content, contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxWidth().height(320.dp).padding(vertical = 12.dp)
                    )
                }
                Text(post.content, fontSize = 18.sp, fontWeight = FontWeight.Medium)
                // createdAt is passed as stored to AppUtils.formatDateLong, which produces the
                // long date text.
                Text(AppUtils.formatDateLong(post.createdAt), fontSize = 13.sp, modifier = Modifier.padding(top = 8.dp))
            }
        }
    }
}
