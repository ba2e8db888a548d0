package com.torvavik.screens.userprofile.ui

import androidx.core.view.isGone

// Hides the link preview of the post editor when loading the preview fails.
class HideLinkPreviewSuspend(private val posts: EditPosts) {

    /**
     * Sets the view to GONE, so it also takes no layout space.
     */
    operator fun invoke() {
        posts.binding.linkPreview.isGone = true
    }

}
