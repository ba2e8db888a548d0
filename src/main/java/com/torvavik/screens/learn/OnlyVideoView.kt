/*
 * Shows one learn video post together with its likes and comments. onCreate reads the post id and
 * observes the getLearnPost call, writing a successful result into the post state. VideoScreen
 * recomposes from that state, loads the comments once a post is present, and gives
 * LearnCommentsPanel the comments and input states. Like taps and sent comments go through action
 * objects that are given this activity. The companion's helpers let code holding only the activity
 * add a comment or post a like.
 */
package com.torvavik.screens.learn

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import app.design.fonts.AppFonts
import app.home.ui.AppColorSchemes
import com.app.sploot.R
import com.google.gson.Gson
import com.torvavik.model.feed.NewCommentModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.lanvaro.CommentViewModel
import networking.NetworkResponse
import networking.resultLiveData

/**
 * One learn video post (intent extra "postId", from getLearnPost): the video, its title and description, and its
 * comments, which can be liked and added to. The post itself can be liked too.
 */
class OnlyVideoView : OnlyVideoViewHiltActivity() {
    private val viewModel by viewModels<LearnViewModel>()
    val commentViewModel by viewModels<CommentViewModel>()

    /** The id of the post whose comments are shown. */
    var pageSlug = ""

    /**
     * Parsed from the "USER" JSON in shared preferences on every read. A missing entry, or a parse
     * failure caught by runCatching, gives null.
     */
    val currentUser: NewUserModel?
        get() = sharedPref.getString("USER")?.let { runCatching { Gson().fromJson(it, NewUserModel::class.java) }.getOrNull() }

    /**
     * A Compose state held on the activity, so the network callback that writes it recomposes
     * VideoScreen. It stays null if the request never succeeds.
     */
    private val post = mutableStateOf<ReelsDataModel?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageSlug = intent.getStringExtra("postId").orEmpty()
        // Only SUCCESS responses are used; other response types leave post unchanged, so only the
        // comments panel shows.
        resultLiveData { viewModel.learnRepository.learnDataSource.getLearnPost(pageSlug) }.observe(this) { response ->
            if (response.type == NetworkResponse.ResponseType.SUCCESS) post.value = response.data?.data?.data
        }
        setContent { MaterialTheme(colorScheme = AppColorSchemes.DarkColorScheme) { VideoScreen() } }
    }

    @Composable
    private fun VideoScreen() {
        val comments = remember { mutableStateOf(ArrayList<NewCommentModel>()) }
        val input = remember { mutableStateOf("") }
        val model = post.value
        // Restarts when the post object changes and does nothing while it is null. The callback
        // replaces the whole comments list.
        LaunchedEffect(model) { if (model != null) LoadCommentsAction(this@OnlyVideoView, model) { _, list -> comments.value = list }.invoke() }
        Column(modifier = Modifier.fillMaxSize()) {
            if (model != null) {
                // 0.5625 is 9/16, a portrait frame. With matchHeightConstraintsFirst the height is
                // fitted first, and weight(1f) splits the column's height with the comments panel.
                LearnVideoPlayer(model.videoUrl, playing = true, modifier = Modifier.fillMaxWidth().aspectRatio(0.5625f, matchHeightConstraintsFirst = true).weight(1f))
                // Seeded once per post id: if likedBy holds 3 ids including the user's, liked is
                // true, the icon is filled and the count is 3. The icon is not derived from liked
                // again later, so LikeToggleAction receives all three states.
                val liked = remember(model.id) { mutableStateOf(model.likedBy.contains(currentUser?.id)) }
                val likeIcon = remember(model.id) { mutableStateOf(if (liked.value) R.drawable.ic_like_filled else R.drawable.ic_like) }
                val likes = remember(model.id) { mutableStateOf(model.likedBy.size) }
                Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = model.title,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 17.sp,
                        fontFamily = AppFonts.sansFamily
                    )
                    Icon(painterResource(likeIcon.value), contentDescription = "Like post",
                        modifier = Modifier.size(24.dp).clickable(onClick = LikeToggleAction(liked, likeIcon, likes, this@OnlyVideoView, model)))
                    Text(text = "${likes.value}", modifier = Modifier.padding(start = 6.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
                }
                Text(
                    text = model.description,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    fontFamily = AppFonts.sansFamily
                )
            }
            // Takes the height left beside the video. Comments are drawn as top-level items with a
            // no-op reply callback.
            LearnCommentsPanel(comments, input, ShowVideoAction(input, comments, this@OnlyVideoView), item = { CommentItem(it, false, ListNoOpLambda) }, modifier = Modifier.weight(1f))
        }
    }

    @Composable
    fun CommentItem(comment: NewCommentModel, isReply: Boolean, onReplies: (List<*>) -> Unit) {
        // likedBy may be null here; null counts as not liked and as 0 likes.
        val liked = remember(comment.id) { mutableStateOf(comment.likedBy.orEmpty().contains(currentUser?.id)) }
        val icon = remember(comment.id) { mutableStateOf(if (liked.value) R.drawable.ic_like_filled else R.drawable.ic_like) }
        val likes = remember(comment.id) { mutableStateOf(comment.likedBy?.size ?: 0) }
        LearnComment(comment, LikeToggleAction2(liked, icon, likes, comment, this), icon.value, likes.value)
    }

    fun getStringState(state: MutableState<String>): String = state.value

    /** Adds [comment] to the post [postId]; the new comment goes to [onAdded]. */
    fun loadComments(comment: String, postId: String, isReply: Boolean, onAdded: (NewCommentModel?) -> Unit) {
        // Observed with the activity as owner, and each call adds a new observer.
        // CommentPostResultHandler is given onAdded and the activity.
        commentViewModel.addComment(postId, comment, "").observe(this, Observer(CommentPostResultHandler(onAdded, this)))
    }

    companion object {
        const val DEFAULT_INDEX = 0

        fun getStringState(state: MutableState<String>): String = state.value
        fun readLikeCount(state: MutableState<Int>): Int = state.value

        /** Likes or unlikes the post [postId] for the signed-in user. */
        fun observeLikeUpdate(view: OnlyVideoView, postId: String, liked: Boolean) {
            // The response is not read, so the like state on screen is only what the caller set.
            resultLiveData { view.commentViewModel.postRepository.postDataSource.likePost(postId, liked) }.observe(view) {}
        }

        /**
         * Lets code that holds only the activity add a comment.
         */
        fun loadComments(view: OnlyVideoView, comment: String, postId: String, isReply: Boolean, onAdded: (NewCommentModel?) -> Unit) =
            view.loadComments(comment, postId, isReply, onAdded)
    }
}
