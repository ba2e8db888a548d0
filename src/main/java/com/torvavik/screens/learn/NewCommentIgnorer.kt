/*
 * Function object that accepts a NewCommentModel and does nothing with it.
 */
package com.torvavik.screens.learn

import com.torvavik.model.feed.NewCommentModel

object NewCommentIgnorer : (NewCommentModel) -> Unit {
    override fun invoke(it: NewCommentModel) {}
}
