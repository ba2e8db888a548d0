/*
 * Lists all blogs, filtered by tag. onCreate starts the tag fetch. The screen copies each tag list
 * that blogTagsData emits into a snapshot list, and the tag row is given that list together with
 * the selectedTag state. When selectedTag changes, a new paged flow is built from getPagedBlogs
 * with that tag's slug, or with an empty string when no tag is chosen. The blog column renders
 * those paged items through BlogsPagingContent. coinPlayer is released and cleared in onDestroy.
 */
package com.torvavik.screens.learn

import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.design.fonts.AppFonts
import app.home.ui.AppColorSchemes
import app.util3.viewModelLaunchOnIo
import com.app.sploot.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow

/**
 * Every blog, a page at a time (getBlogs), narrowed by the tag chosen among the blog tags (getBlogTags). A blog opens
 * and counts as read; its bookmark saves it. The top bar opens SearchLearnActivity.
 */
class LearnAllBlogs : LearnAllBlogsHiltActivity() {
    val viewModel by viewModels<LearnViewModel>()

    /** Plays the coin sound when reading a blog earns coins (CoinSoundLambda). */
    var coinPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.viewModelLaunchOnIo { LearnBlogTagsFetchCoroutine(viewModel).invoke() }
        setContent { MaterialTheme(colorScheme = AppColorSchemes.DarkColorScheme) { LearnAllBlogsPreview(this) } }
    }

    @Composable
    fun AllBlogsScreen() {
        // Ref.ObjectRef only wraps the list. Compose tracks the SnapshotStateList inside it, so
        // clear and addAll on element redraw the tag row.
        val tags = remember { Ref.ObjectRef<SnapshotStateList<LearnBlogTagModel>>().apply { element = mutableStateListOf() } }
        val selectedTag = remember { mutableStateOf<LearnBlogTagModel?>(null) }
        DisposableEffect(Unit) {
            // Each emission replaces the whole list instead of appending to it, so a repeated
            // fetch does not duplicate tags.
            val observer = Observer<ArrayList<LearnBlogTagModel>> { tags.element.clear(); tags.element.addAll(it) }
            viewModel.blogTagsData.observe(this@LearnAllBlogs, observer)
            onDispose { viewModel.blogTagsData.removeObserver(observer) }
        }
        // Keyed on the selected tag. Choosing another tag drops the old pager and starts a new one
        // from its first page. getPagedBlogs's result is cast to a flow of blog pages without a
        // type check.
        @Suppress("UNCHECKED_CAST")
        val blogs = remember(selectedTag.value) { viewModel.getPagedBlogs(selectedTag.value?.slug.orEmpty()) as Flow<PagingData<LearnBlogsModel>> }
            .collectAsLazyPagingItems()
        Column(modifier = Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = FinishBlogsAction(this@LearnAllBlogs)) { Icon(painterResource(R.drawable.back_retro), contentDescription = "Back icon") }
                Text(
                    text = "Daily bites",
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp,
                    fontFamily = AppFonts.sansFamily
                )
                IconButton(onClick = OpenSearchAction(this@LearnAllBlogs)) { Icon(painterResource(R.drawable.ic_search), contentDescription = "Search learn") }
            }
            // The row and the column receive their content lambdas ready-built. The row gets the
            // tags and the selectedTag state, and the column gets the paged items and this
            // activity.
            LazyRow(modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp), content = populateLearnBlogTagRow(tags, selectedTag))
            LazyColumn(content = BlogsPagingContent(blogs, this@LearnAllBlogs))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reference is set to null after release, so any later null check on coinPlayer skips
        // the released player.
        coinPlayer?.release()
        coinPlayer = null
    }

    companion object {
        /** The class's stability flag, which its helpers read. */
        const val classFlag = 0
    }
}
