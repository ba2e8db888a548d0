/*
 * Callback that receives a selected PostModel.
 */
package callbacks2

import com.torvavik.model.feed.PostModel

interface PostViewListener {
    fun onPostSelected(post: PostModel)
}
