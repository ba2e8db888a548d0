/*
 * Ignores its string argument and asks the saved-posts paging adapter to reload.
 */
package app.profile2

import com.torvavik.screens.userprofile.SavedPosts

class RefreshAdapterLambda(private val posts: SavedPosts) : (String) -> Unit {
    override fun invoke(response: String) {
        posts.pagingAdapter.refresh()
    }
}
