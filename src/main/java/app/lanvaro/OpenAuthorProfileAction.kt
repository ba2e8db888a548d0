/*
 * Opens the public profile of the post's author. The profile screen class is chosen from the
 * author's id and the current user's id, with a missing id passed as an empty string, and the
 * author id goes into the userId extra.
 */
package app.lanvaro

import android.content.Intent
import com.torvavik.model.feed.PostModel
import com.torvavik.screens.userProfilePublic.activities.UserPublicProfileView

class OpenAuthorProfileAction(
    private val post: PostModel?,
    private val fragment: LanvaRoFragment
) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity()
        val profileActivity = UserPublicProfileView.getProfileActivityClass(
            post?.createdBy?.id ?: "",
            fragment.currentUser?.id ?: ""
        )
        val intent = Intent(activity, profileActivity)
        // This extra is null when the post or its author is missing.
        intent.putExtra("userId", post?.createdBy?.id)
        fragment.startActivity(intent)
    }
}
