package newpost

import android.content.Context
import android.net.Uri
import java.net.URLConnection

/**
 * Whether the picked uri holds a video: by the content resolver's type, or for a plain file by
 * its name.
 */
fun Context.checkUriValidity(uri: Uri): Boolean {
    val type = contentResolver.getType(uri) ?: URLConnection.guessContentTypeFromName(uri.toString())
    return type?.startsWith("video") == true
}
