/*
 * Stand-in for the GIPHY fetch-by-id call that GIF comments use (the GIPHY SDK and its server
 * are not available): a fetch looks the id up in [gifs], which a test fills, and answers on the
 * main thread with that media, or with no media and an error when the id is unknown, so the
 * comment shows without its GIF.
 */
package app.media

import android.os.Handler
import android.os.Looper
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.network.response.MediaResponse
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

object MediaLoader {
    /** The GIFs GIPHY knows, by id. */
    val gifs = ConcurrentHashMap<String, Media>()

    fun fetchGifById(id: String, callback: (MediaResponse?, Throwable?) -> Unit) {
        val gif = gifs[id]
        Handler(Looper.getMainLooper()).post {
            if (gif != null) callback(MediaResponse(gif), null) else callback(null, IOException("GIPHY has no GIF $id"))
        }
    }
}
