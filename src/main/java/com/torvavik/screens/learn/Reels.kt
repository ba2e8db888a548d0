/*
 * Keeps a feed's posts in a snapshot list that paged requests fill and a vertical pager reads, so
 * each page that arrives shows up in the pager with no further wiring. loadPage requests the page
 * whose index pageCount holds and advances that counter at once. The pager's page-change effect
 * calls loadPage again near the end of the list. The bottom sheet shares its comment list and
 * input state with the panel and its action, and selectedReelId names the post they belong to. The
 * companion's helpers give outside handler classes the activity's view models, state and sharing.
 */
package com.torvavik.screens.learn

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Observer
import app.home.ui.AppColorSchemes
import com.app.sploot.R
import com.google.gson.Gson
import com.torvavik.model.feed.NewCommentModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.lanvaro.CommentViewModel
import kotlinx.coroutines.launch
import networking.NetworkResponse
import networking.resultLiveData
import theme.AppColors

/**
 * The posts of a learn category (intent extra "slug"; the trending ones without it), one full-screen page each: a
 * video plays while its page is shown, a blog post shows its page. "Comments" opens a post's comments, where one
 * can be added. "Share" sends a screenshot of the post with its link, or the link alone where no screenshot can be had.
 */
class Reels : ReelsHiltActivity() {
    /**
     * Supplies the learn repository that loadPage queries.
     */
    val viewModel by viewModels<LearnViewModel>()
    /**
     * Supplies comment loading and adding, and the post repository that updateReelLike uses.
     */
    val commentViewModel by viewModels<CommentViewModel>()
    /**
     * Empty when the intent has no "slug" extra; it is passed to every page request as it is.
     */
    var slug = ""
    /**
     * Set when a post's Comments button is tapped, before its comments load, so pageSlug names
     * that post.
     */
    var selectedReelId = ""
    /**
     * Mirrors the pager's current page and is updated on each page change.
     */
    var currentPage = 0

    /** The post whose comments are open, under the name the comment helpers read. */
    val pageSlug: String get() = selectedReelId
    /**
     * Exposes the inherited analytics object under this name.
     */
    val analyticsHelper get() = analytics
    /**
     * This is the Lazy itself, not its value: callers read .value, which parses the "USER" JSON
     * once. A missing entry, or JSON that Gson can't parse, gives null.
     */
    val currentUser = lazy { sharedPref.getString("USER")?.let { runCatching { Gson().fromJson(it, NewUserModel::class.java) }.getOrNull() } }

    /**
     * A snapshot list, so adding posts recomposes the pager and the empty-state check.
     */
    private val reels = mutableStateListOf<ReelsDataModel>()
    private val noReels = mutableStateOf(false)
    /**
     * Counts the pages requested so far, which is also the index of the next page to request.
     */
    private val pageCount = mutableStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        slug = intent.getStringExtra("slug").orEmpty()
        // The first page is requested before the content is set, so it can arrive while the screen
        // is built.
        loadPage()
        setContent { MaterialTheme(colorScheme = AppColorSchemes.DarkColorScheme) { ReelsScreen() } }
    }

    /** Asks for the next page of posts; ReelsResponseHandler adds the visible ones. */
    private fun loadPage() {
        // The counter moves on before the request goes out: the first call asks for page 0 and
        // leaves pageCount at 1, so the pager's check already counts the page in flight.
        val page = readPageCount(pageCount)
        pageCount.value = page + 1
        // Each call adds its own observer on a new LiveData tied to this activity's lifecycle.
        resultLiveData { viewModel.learnRepository.learnDataSource.getLearnReels(slug, PAGE_SIZE, page) }
            .observe(this, Observer(ReelsResponseHandler(reels, noReels)))
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun ReelsScreen() {
        // The pager's page count comes from ReelsCountProvider over the reels list.
        val pagerState = rememberPagerState(pageCount = ReelsCountProvider(reels))
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        val scope = rememberCoroutineScope()
        // comments and input are shared by the comments panel, its action and the Comments
        // button's handler.
        val comments = remember { mutableStateOf(ArrayList<NewCommentModel>()) }
        val input = remember { mutableStateOf("") }
        val screenshot = remember { mutableStateOf<Bitmap?>(null) }
        val shared = remember { mutableStateOf(false) }
        // Keyed on the current page, so it runs again on each swipe.
        LaunchedEffect(pagerState.currentPage) {
            currentPage = pagerState.currentPage
            // More posts load within five pages of the end, and only while every requested page
            // came back full. With 30 posts and pageCount 1, reaching page 25 loads page 1 and
            // sets pageCount to 2. Until that page arrives, 30 < 60 blocks more requests. A page
            // shorter than 30 stops paging for good.
            if (reels.isNotEmpty() && currentPage >= reels.size - 5 && reels.size >= PAGE_SIZE * (pageCount.value)) loadPage()
        }
        // The sheet starts hidden; the comments handler receives its state.
        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetContent = {
                LearnCommentsPanel(comments, input, ReelsCommentAction(input, comments, this@Reels), item = { CommentItem(it, false, true, NewCommentIgnorer) })
            }
        ) {
            Box(modifier = Modifier.fillMaxSize().background(AppColors.reelsBackground)) {
                if (noReels.value && reels.isEmpty()) {
                    Text("No posts yet", modifier = Modifier.align(Alignment.Center), color = AppColors.videoIconTint)
                }
                VerticalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                    val reel = reels[page]
                    Box(modifier = Modifier.fillMaxSize()) {
                        // A post is treated as a video when its type is "REELS" or its video URL
                        // is not blank; any other post is shown in a web view.
                        if (reel.mixFeedType == "REELS" || reel.videoUrl.isNotBlank()) {
                            // playing is true only for the page the pager currently rests on.
                            LearnVideoPlayer(reel.videoUrl, playing = pagerState.currentPage == page, modifier = Modifier.fillMaxSize())
                        } else {
                            AndroidView(factory = ReelsWebViewFactory(this@Reels, reel), modifier = Modifier.fillMaxSize())
                        }
                        Column(modifier = Modifier.align(Alignment.BottomStart).padding(16.dp)) {
                            // The title opens the post on its own (OnlyVideoView), with its description and comments.
                            Text(text = reel.title, color = AppColors.videoIconTint, fontSize = 17.sp, modifier = Modifier.clickable {
                                startActivity(Intent(this@Reels, OnlyVideoView::class.java).putExtra("postId", reel.id))
                            })
                            // selectedReelId is set before the request so that the comment
                            // helpers, which read pageSlug, act on this post. Each tap adds a new
                            // observer for the loaded comments.
                            TextButton(onClick = {
                                selectedReelId = reel.id
                                showLoader()
                                commentViewModel.loadComments(reel.id)
                                    .observe(this@Reels, Observer(ReelsCommentsResultHandler(this@Reels, handleCommentsLoaded(scope, comments, sheetState))))
                            }) { Text("Comments", color = AppColors.videoIconTint) }
                            // Runs in the composition's scope; screenshot and shared are the
                            // states the share routine works with.
                            TextButton(onClick = { scope.launch { shareReelCoroutine(this@Reels, this@Reels, reel, screenshot, shared) } }) {
                                Text("Share", color = AppColors.videoIconTint)
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun CommentItem(comment: NewCommentModel, isReply: Boolean, showLike: Boolean, onReply: (NewCommentModel) -> Unit) {
        // The like count is the size of likedBy, or 0 when that list is null; no like action is
        // passed.
        LearnComment(comment, onLike = null, likeIcon = R.drawable.ic_like, likes = comment.likedBy?.size ?: 0)
    }

    /** Shares a screenshot of the post [id] with its link. */
    fun shareBitmap(bitmap: Bitmap, id: String, slug: String) {
        // insertImage stores the bitmap in the shared image collection, with the slug as its
        // title, and returns its content URI as a string.
        val image = Uri.parse(MediaStore.Images.Media.insertImage(contentResolver, bitmap, slug, null))
        // The post link is built from id and slug, with utm query parameters that mark it as
        // shared from the Android app.
        val link = "https://app.pawpal.example/short/$id/$slug?utm_source=share&utm_medium=android_app&utm_campaign=android&utm_content=share_short"
        // A single ACTION_SEND intent carries both the image URI and the link text.
        val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, image).putExtra(Intent.EXTRA_TEXT, link)
        startActivity(Intent.createChooser(send, null))
    }

    companion object {
        /**
         * Sets both how many posts each request asks for and how many make a full page in the
         * paging check.
         */
        private const val PAGE_SIZE = 30

        /** The class's stability flag, which its helpers read. */
        const val classFlag = 0

        /**
         * Each of these helpers only reads or writes the value of the state it is given.
         */
        fun readCommentText(state: MutableState<String>): String = state.value
        fun setAutoPlayFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }
        fun setVisible(state: MutableState<Boolean>, value: Boolean) { state.value = value }
        fun readPageCount(state: MutableState<Int>): Int = state.value
        fun getStringState(state: MutableState<String>): String = state.value
        fun setBooleanState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
        fun shareReelBitmap(reels: Reels, bitmap: Bitmap, id: String, slug: String) = reels.shareBitmap(bitmap, id, slug)

        /** Likes or unlikes the post [postId] for the signed-in user. */
        fun updateReelLike(reels: Reels, postId: String, liked: Boolean) {
            // The response is observed with an empty handler, so the screen stays the same whether
            // the like succeeds or fails.
            resultLiveData { reels.commentViewModel.postRepository.postDataSource.likePost(postId, liked) }.observe(reels) {}
        }

        /**
         * Despite its name, this adds a comment: it forwards every argument to postComment.
         */
        fun loadComments(reels: Reels, text: String, postId: String, isReply: Boolean, onAdded: (NewCommentModel?) -> Unit) =
            postComment(reels, text, postId, isReply, onAdded)

        /** Adds a comment to a post; the new comment goes to [onAdded]. */
        fun postComment(reels: Reels, text: String, postId: String, isReply: Boolean, onAdded: (NewCommentModel?) -> Unit) {
            reels.commentViewModel.addComment(postId, text, "").observe(reels) { response ->
                if (response.type == NetworkResponse.ResponseType.SUCCESS) onAdded(response.data?.data?.data)
                // Any finished result, success or failure, closes the loading dialog; LOADING
                // leaves it open.
                if (response.type != NetworkResponse.ResponseType.LOADING) reels.dismissLoadingDialog()
            }
        }
    }
}
