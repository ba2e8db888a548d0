package app.home.ui

import com.torvavik.model.feed.PostModel

// Receives a tap on a post of a feed (ViewClickListener2 kind 3).
interface PostFeedHandler {
    fun onPostClick(post: PostModel)
}
