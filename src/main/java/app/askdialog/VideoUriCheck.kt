package app.askdialog

import android.content.Context
import android.net.Uri

/** Whether the content resolver types the picked media uri as a video. */
fun isFromCacheVideoMediaStore(context: Context, uri: Uri): Boolean =
    context.contentResolver.getType(uri)?.startsWith("video") == true
