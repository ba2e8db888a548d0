// Stand-in for the Open Graph link-preview parser library: reports why a fetch failed.
package ho

import android.app.Activity
import android.util.Log

class OpenGraphErrorListener(private val activity: Activity) {
    fun onFailure(url: String, e: Exception) {
        if (!activity.isFinishing) Log.w("OpenGraph", "Could not read $url", e)
    }
}
