// Stand-in for the Open Graph link-preview parser library: reads a page and its og: meta tags.
package ho

import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL

class OpenGraphFetcher(
    private val callback: OpenGraphCallback,
    private val errorListener: OpenGraphErrorListener,
) {
    /** Reads the page on a background thread; a page without og:title counts as an error. */
    fun fetch(url: String) {
        Thread {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                val html = connection.inputStream.bufferedReader().use { it.readText() }
                val tags = META.findAll(html).associate { it.groupValues[1].lowercase() to it.groupValues[2] }
                val title = tags["og:title"]
                if (title == null) {
                    callback.onError()
                } else {
                    val result = OpenGraphResult(
                        title, tags["og:description"], tags["og:url"] ?: url, tags["og:image"],
                        tags["og:site_name"], tags["og:type"]
                    )
                    Handler(Looper.getMainLooper()).post { callback.onSuccess(result) }
                }
            } catch (e: Exception) {
                errorListener.onFailure(url, e)
                callback.onError()
            }
        }.start()
    }

    private companion object {
        val META = Regex("<meta\\s+property=\"(og:[a-z_:]+)\"\\s+content=\"([^\"]*)\"", RegexOption.IGNORE_CASE)
    }
}
