/*
 * Robolectric tests that drive real screens against the test backend and the paused main looper.
 * One test posts a question, then steps the looper clock in two parts to show that the thanks
 * animation closes before the screen finishes. The other loads another user's profile, adds a post
 * once the list has shown, and fires the pull-to-refresh listener directly to show the list
 * reloads.
 */
package app.dispatch

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.fragment.hilt.FeedBlockFragment
import app.ui.dialog.AnimationDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torvavik.screens.lanvaro.PostActivity
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView
import com.torvavik.testing.AppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The dispatch pieces that the screens hand their delayed steps and refreshes to, run through those screens. */
class MediaTest : AppTest() {

    /**
     * Advances the main looper's clock by ms and runs everything that comes due, so delayed posts
     * fire at exact points.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun afterSharingAPostTheThanksAnimationClosesAndThenTheScreen() {
        signIn()
        // Written with commit so the preference is stored before the activity launches.
        prefs.edit().putBoolean("POS_SPOTLIGHT", true).commit()
        val screen = launch(PostActivity::class.java).get()
        screen.binding.askEditText.setText("Which food suits a puppy?")
        val tags = screen.binding.tagsRV
        // The tag list is measured and laid out by hand at 1080 by 200 pixels, so the RecyclerView
        // creates its first item view and that view can be clicked.
        tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        tags.layout(0, 0, 1080, 200)
        tags.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen.binding.postBtn.performClick()
        // The clock steps below count from this point, once the animation dialog exists.
        waitFor { screen.supportFragmentManager.fragments.any { it is AnimationDialog } }

        // WorkerRunnable(9) dismisses the animation 1250 ms after it is shown, JobRunnable(8) leaves at 2000 ms.
        idleFor(1250)
        // At 1250 ms the animation is gone but the screen is still open.
        assertFalse(screen.supportFragmentManager.fragments.any { it is AnimationDialog })
        assertFalse(screen.isFinishing)
        // A further 750 ms brings the total to 2000 ms, when the screen finishes.
        idleFor(750)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun pullingSomeonesPostsDownReloadsThem() {
        signIn()
        // The profile is another user's, so the screen lists that user's posts.
        val other = backend.store.insert("users", JsonObject().apply { addProperty("name", "Ravi") }, "id")
        // Builds a complete post document by that user; only the content and createdAt change
        // between calls.
        fun post(content: String, createdAt: Long) = backend.store.insert("posts", JsonObject().apply {
            addProperty("content", content)
            addProperty("imageUrl", "")
            addProperty("postType", "BASIC")
            addProperty("createdAt", createdAt)
            add("createdBy", JsonObject().apply { add("id", other["id"]); add("name", other["name"]) })
            add("likedBy", JsonArray())
            add("bookmarkedBy", JsonArray())
            add("comments", JsonArray())
            addProperty("isDeleted", false)
            addProperty("isPinned", false)
        }, "id")
        post("Our first walk", 1L)
        val screen = launch(UserPublicProfileView::class.java,
            Intent(app, UserPublicProfileView::class.java).putExtra("userId", other["id"].asString)).get()
        lateinit var posts: FeedBlockFragment
        // Polls until the feed fragment has a view and its adapter holds exactly the one seeded
        // post, then keeps that fragment.
        waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<FeedBlockFragment>().firstOrNull()
                ?.takeIf { it.view != null && it.pagingAdapter.itemCount == 1 }?.also { posts = it } != null
        }

        // Inserted after the first load, so only a reload can raise the item count to 2.
        post("A rainy walk", 2L)
        // The listener that FeedBlockFragment set on its pull-to-refresh layout: CallbackDispatcher2(fragment, 6).
        val layout = posts.requireBinding().swipeRefresh
        // mListener is private, so reflection reads it. Calling onRefresh directly skips the drag
        // gesture, so the isRefreshing check shows that the listener itself turns the spinner on.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(layout) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        assertTrue(layout.isRefreshing)
        waitFor { posts.pagingAdapter.itemCount == 2 }
    }
}
