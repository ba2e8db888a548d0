/*
 * Opens an attachment full screen when invoked, choosing the video player or the image viewer from
 * the attachment's type and passing its URL as an intent extra.
 */
package com.torvavik.screens.chat

import app.chat.ui.Attachment2
import android.content.Intent
import java.util.Locale

class OpenMediaAction(
    private val view: AllMediaView,
    private val media: Attachment2,
) : Function0<Unit> {
    override fun invoke() {
        val url = media.url
        // mp4 and mov attachments open in the video player, everything else as an image
        val isVideo = media.type?.lowercase()?.contains("mp4") == true ||
                media.type?.lowercase()?.contains("mov") == true
        if (isVideo) {
            val intent = Intent(view, VideoViewFullScreen::class.java)
            intent.putExtra("videoUrl", url)
            view.startActivity(intent)
        } else {
            val intent = Intent(view, FullImageActivity::class.java)
            intent.putExtra("imageUrl", url)
            view.startActivity(intent)
        }
    }
}
