package files

import android.net.Uri
import java.io.File

object FileUtils {
    /**
     * The file a file: uri (or a bare path) points to, or null when it names no existing file.
     */
    fun fromUri(uri: Uri): File? = uri.path?.let(::File)?.takeIf { it.exists() }
}
