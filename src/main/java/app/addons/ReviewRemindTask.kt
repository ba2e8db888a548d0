/*
 * A TimerTask that, each time it fires, hands a run of MemoriesBitmapLoader to launchOnMain,
 * sharing the caller's bitmap and dismissed states with it.
 */
package app.addons

import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.util3.launchOnMain
import com.torvavik.screens.addons.MemoriesBitmapLoader
import com.torvavik.screens.addons.TorvavikWrappedActivity
import java.util.TimerTask

class ReviewRemindTask(
    private val activity: Activity,
    private val bitmapState: MutableState<Bitmap?>,
    private val dismissedState: MutableState<Boolean>,
    private val wrappedActivity: TorvavikWrappedActivity
): TimerTask() {

    /**
     * A new loader is built on every firing, so only the shared states carry over between runs.
     */
    override fun run() {
        launchOnMain { MemoriesBitmapLoader(activity, wrappedActivity, bitmapState, dismissedState).run() }
    }
}
