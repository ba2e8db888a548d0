/*
 * Runs a paged game over a list of posts. The user taps boop to like the current post and move to
 * the next one. onCreate inflates the layout into Binding, wires the animation listener, the
 * booked-out message and the button, and hands each non-null zentaTia emission to
 * PostsLoadedHandler. It also starts gameContinuation for the signed-in user. onPostsLoaded
 * expects posts to be filled already: it preloads pictures off the main thread and then installs
 * the pager adapter. Public state such as posts, currentPost and postImageIndex is shared with the
 * helper listeners.
 */
package com.torvavik.screens.home.game

import com.torvavik.screens.home.signedInUser
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.home.ui.gameContinuation
import app.util4.hide
import app.util4.show
import app.zentatia.CoinsEarnedHandler
import app.zentatia.LottieAnimatorListener
import app.zentatia.PostBitmapListener
import app.zentatia.PostFeedAdapter
import app.zentatia.PostsLoadedHandler
import app.zentatia.ZentaTiaActivity
import app.zentatia.bookedOutMessage
import com.airbnb.lottie.LottieAnimationView
import com.app.sploot.R
import com.bumptech.glide.RequestManager
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.FeedViewModel
import com.torvavik.screens.home.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The daily "boop" game: today's posts one to a page over a blurred copy of the current picture.
 * A boop likes the current post, plays the animation and moves on; the like's reply may award coins.
 * Once every post is booped the game shows that the user is booped out.
 */
class ZentaTia : ZentaTiaActivity() {

    /** The views of layout activity_zenta_tia that the game and its helpers use. */
    class Binding(val root: View) {
        /**
         * requireViewById throws when an id is missing from the layout, so building Binding fails
         * at once instead of later.
         */
        val backgroundImage: ImageView = ViewCompat.requireViewById(root, R.id.background_image)
        val postsPager: ViewPager2 = ViewCompat.requireViewById(root, R.id.posts_pager)
        val boopButton: Button = ViewCompat.requireViewById(root, R.id.boop_button)
        val lottieView: LottieAnimationView = ViewCompat.requireViewById(root, R.id.lottie_view)
        val bookedOut: ComposeView = ViewCompat.requireViewById(root, R.id.booked_out)
    }

    /**
     * Assigned first thing in onCreate, before any listener that reads it is registered.
     */
    lateinit var binding: Binding
    /**
     * Nothing in this class assigns glide. It must be set before onPostsLoaded runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var glide: RequestManager
    private val homeViewModel: HomeViewModel by viewModels()
    private val feedViewModel: FeedViewModel by viewModels()

    var posts: List<PostModel> = emptyList()
    /**
     * Set by boop to the post whose like request is being sent.
     */
    var currentPost: PostModel? = null
    /**
     * Reset to 0 every time a new adapter is installed.
     */
    var postImageIndex = 0
    /**
     * Released in onDestroy; null means there is nothing to release.
     */
    var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, then set as the whole content view on the next line.
        binding = Binding(layoutInflater.inflate(R.layout.activity_zenta_tia, null, false))
        setContentView(binding.root)
        binding.lottieView.addAnimatorListener(LottieAnimatorListener(this))
        binding.bookedOut.setContent(bookedOutMessage)
        binding.boopButton.setOnClickListener { boop() }
        // Null emissions are skipped, so the handler only ever receives loaded data.
        homeViewModel.zentaTia.observe(this) { data -> data?.let(PostsLoadedHandler(this)) }
        // Without a signed-in user the id passed is an empty string.
        lifecycleScope.launch { homeViewModel.gameContinuation(signedInUser()?.id ?: "") }
    }

    /** Loads every post's picture, then pages through the posts. */
    fun onPostsLoaded() {
        // An empty list goes straight to the booked-out state, and no pictures are fetched.
        if (posts.isEmpty()) {
            showBookedOut()
            return
        }
        lifecycleScope.launch {
            // Glide's submit().get() blocks the thread, so the downloads run on the IO dispatcher
            // one after another.
            val bitmaps = withContext(Dispatchers.IO) {
                // Posts without an image URL are skipped, and failed loads are dropped. For
                // example, 5 posts with one lacking a picture give 4 bitmaps, so preloaded becomes
                // empty.
                posts.filter { it.imageUrl.isNotEmpty() }.mapNotNull { post ->
                    try {
                        glide.asBitmap().load(post.imageUrl).submit().get()
                    } catch (e: Exception) {
                        // Any failure for one picture only drops that picture; the other downloads
                        // go on.
                        null
                    }
                }
            }
            // PostFeedAdapter needs a picture for every post or none.
            val preloaded: List<Bitmap> = if (bitmaps.size == posts.size) bitmaps else emptyList()
            // The index restarts for the new adapter, which begins at its first post.
            postImageIndex = 0
            // Each call installs a fresh adapter over the current posts, replacing any earlier
            // one.
            binding.postsPager.adapter = PostFeedAdapter(posts, glide, PostBitmapListener(this@ZentaTia, preloaded), preloaded)
        }
    }

    private fun boop() {
        val page = binding.postsPager.currentItem
        // A page outside the list, such as when posts is empty, returns without liking anything.
        val post = posts.getOrNull(page) ?: return
        currentPost = post
        // Each boop adds its own observer, and every reply to that like goes to
        // CoinsEarnedHandler.
        feedViewModel.likePost(post.postID, true).observe(this) { CoinsEarnedHandler(this)(it) }
        binding.lottieView.show()
        binding.lottieView.playAnimation()
        // With 3 posts, booping page 1 moves to page 2. Booping page 2, the last one, shows the
        // booked-out state instead.
        if (page + 1 < posts.size) binding.postsPager.currentItem = page + 1 else showBookedOut()
    }

    private fun showBookedOut() {
        // Hiding the pager and the button stops any further boops.
        binding.postsPager.hide()
        binding.boopButton.hide()
        binding.bookedOut.show()
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy so it never outlives the activity.
        mediaPlayer?.release()
        super.onDestroy()
    }
}
