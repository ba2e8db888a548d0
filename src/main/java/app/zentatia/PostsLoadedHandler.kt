/*
 * Stores the loaded posts on the game before calling onPostsLoaded, so that callback can read
 * game.posts.
 */
package app.zentatia

import com.torvavik.screens.home.game.ZentaTia
import com.torvavik.screens.home.model.ZentaTiaData

internal class PostsLoadedHandler(
    private val game: ZentaTia
) : (ZentaTiaData) -> Unit {
    override fun invoke(data: ZentaTiaData) {
        game.posts = data.posts
        game.onPostsLoaded()
    }
}
