package com.torvavik.screens.learn

import com.torvavik.model.feed.NewCommentModel
import java.util.ArrayList

internal class LoadCommentsAction(
    private val view: OnlyVideoView,
    private val model: ReelsDataModel,
    private val onResult: (Boolean, ArrayList<NewCommentModel>) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Records the reel id as the page slug, then observes its comments with the view as
        // lifecycle owner.
        view.pageSlug = model.id
        view.commentViewModel.getComments(model.id).observe(view, OnlyVideoView.ObserverAdapter(CommentsResponseHandler(view, onResult)))
    }
}
