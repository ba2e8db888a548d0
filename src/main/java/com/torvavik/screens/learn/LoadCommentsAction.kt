/*
 * Records the reel's id as the view's page slug, then loads its comments. The result is observed
 * with CourseCommentsResultHandler, with the view as lifecycle owner.
 */
package com.torvavik.screens.learn

import androidx.lifecycle.Observer
import com.torvavik.model.feed.NewCommentModel
import java.util.ArrayList

internal class LoadCommentsAction(
    private val view: OnlyVideoView,
    private val model: ReelsDataModel,
    private val onResult: (Boolean, ArrayList<NewCommentModel>) -> Unit
) : () -> Unit {
    override fun invoke() {
        view.pageSlug = model.id
        view.commentViewModel.loadComments(model.id).observe(view, Observer(CourseCommentsResultHandler(view, onResult)))
    }
}
