/*
 * Callback that accepts a comment and does nothing with it.
 */
package com.torvavik.screens.learn

import com.torvavik.model.feed.NewCommentModel

object NewCommentIgnorer : Function1<NewCommentModel, Unit> {
    override fun invoke(p1: NewCommentModel) {}
}
