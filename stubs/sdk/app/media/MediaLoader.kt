/*
 * Stand-in for the GIPHY fetch-by-id call that GIF comments use (the GIPHY SDK and its server
 * are not available): every fetch answers on the main thread with no media and an error, so the
 * comment shows without its GIF.
 */
package app.media

import android.os.Handler
import android.os.Looper
import com.giphy.sdk.core.network.response.MediaResponse
import java.io.IOException

object MediaLoader {
    fun fetchGifById(id: String, callback: (MediaResponse?, Throwable?) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(null, IOException("GIPHY is not reachable for GIF $id")) }
    }
}
