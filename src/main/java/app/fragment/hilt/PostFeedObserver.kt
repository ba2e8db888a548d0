package app.fragment.hilt

import com.torvavik.model.feed.PostModel

/** A post stored after an edit reloads the user's posts, so the list shows it as stored. */
internal class PostFeedObserver(private val fragment: FeedPostPresenter) : (PostModel) -> Unit {
    override fun invoke(value: PostModel) {
        fragment.refresh()
    }
}
