/*
 * A callback that passes each string it receives to showToastDefaultGravity on the held
 * SavedPosts.
 */
package app.profile2

import app.util4.showToastDefaultGravity
import com.torvavik.screens.userprofile.SavedPosts

class SavedPostsQuery(val posts:SavedPosts): (String) -> Unit {
    override fun invoke(posts1: String) {
        posts.showToastDefaultGravity(posts1)
    }
}
