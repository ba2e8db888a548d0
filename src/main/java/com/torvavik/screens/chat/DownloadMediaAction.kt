/*
 * Starts a media download when invoked: it shows a short toast, then passes the attachment's URL
 * and file name to AppUtils.downloadFile.
 */
package com.torvavik.screens.chat

import android.widget.Toast
import app.chat.ui.Attachment2
import app.util3.AppUtils

class DownloadMediaAction(
    private val view: AllMediaView,
    private val media: Attachment2,
) : Function0<Unit> {
    override fun invoke() {
        Toast.makeText(view, "Download starting...", Toast.LENGTH_SHORT).show()
        AppUtils.downloadFile(view, media.url, media.fileName)
    }
}
