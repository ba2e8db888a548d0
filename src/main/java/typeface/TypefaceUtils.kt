package typeface

import android.content.Context
import android.net.Uri
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

/** File helpers for fonts. */
object TypefaceUtils {
    /** Maps the file behind [uri] into memory; null when it can't be opened. */
    fun mmap(context: Context, uri: Uri): MappedByteBuffer? = try {
        context.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
            FileInputStream(descriptor.fileDescriptor).use { stream ->
                val channel = stream.channel
                channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size())
            }
        }
    } catch (e: IOException) {
        null
    }
}
