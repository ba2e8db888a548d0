package app.feed2

import android.app.AlertDialog
import android.view.View
import app.binding.ButtonRowBinding3
import app.search.SearchPostsFragment
import com.torvavik.model.feed.PostModel
import kotlin.jvm.internal.Ref

/**
 * One listener for two screens; kind picks the branch. Kind 1 skips the deworming date: the step
 * goes on without one, as its save button would. Kind 2 confirms deleting a post from the search
 * results: the dialog closes, the post is deleted and the list reloads once the server agrees.
 */
class SkipDewormingClickListener(
    private val target: Any,
    private val payload: Any,
    private val extra: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                (payload as Ref.LongRef).element = 0L
                (extra as ButtonRowBinding3).actionButton.performClick()
            }
            else -> {
                val fragment = target as SearchPostsFragment
                val post = payload as PostModel
                (extra as AlertDialog).dismiss()
                fragment.feedViewModel.deletePost(post.postID).observe(fragment.viewLifecycleOwner) { deletedId ->
                    if (deletedId.isNotEmpty()) fragment.pagingAdapter.refresh()
                }
            }
        }
    }
}
