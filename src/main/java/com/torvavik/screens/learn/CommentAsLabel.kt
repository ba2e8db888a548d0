/*
 * Renders a Compose text prompt built from the name of the video view's current user, which is
 * looked up with a null-safe call.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.Composer
import app.compose.layout.ComposeText

class CommentAsLabel(
    private val view: OnlyVideoView
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        ComposeText.Text(
            "Comment as " + OnlyVideoView.getCurrentUser(view)?.name,
            composer,
            0
        )
    }
}
