package app.fragment.hilt

import app.util4.showSnackbar

/** A failed like, save or delete is shown to the user. */
internal class ReactionChangedObserver(private val fragment: FeedPostPresenter) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.binding.root.showSnackbar(value)
    }
}
