/*
 * Comment callback that ignores every NewCommentModel it receives.
 */
package com.torvavik.screens.learn

import com.torvavik.model.feed.NewCommentModel

object NoOpCommentCallback : Function1<NewCommentModel, Unit> {
    override fun invoke(p1: NewCommentModel) {

    }
}
