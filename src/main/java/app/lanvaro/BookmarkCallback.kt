/*
 * Handles a choice in the activity's option sheet by asking the feed view model to flip the
 * bookmark on the activity's post. It observes the returned LiveData with RefreshOnSuccess, tied
 * to the activity's lifecycle. Cancel and dismiss do nothing.
 */
package app.lanvaro

import androidx.lifecycle.Observer
import com.torvavik.screens.lanvaro.CommentsActivity
import net.SparkEventListener

/** Listener that toggles the bookmark on the activity's post. */
internal class BookmarkCallback(
    private val activity: CommentsActivity,
) : SparkEventListener {

    override fun onCancel() {
        // intentionally empty
    }

    override fun onOptionSelected(p0: Boolean) {
        // The Boolean argument is ignored, and nothing is sent when the activity has no post
        // loaded.
        val postModel = activity.post ?: return
        val bookmarkedBy = postModel.bookmarkedBy
        // A null bookmarkedBy list counts as not bookmarked.
        val currentlyBookmarked = bookmarkedBy != null && bookmarkedBy.contains(
            activity.currentUser()?.id
        )
        val liveData = activity.feedViewModel
            .bookmarkPost(postModel.postID, !currentlyBookmarked)
        val refresh = Observer(RefreshOnSuccess(activity))
        liveData.observe(activity, refresh)
    }

    override fun onDismiss() {
        // intentionally empty
    }
}
