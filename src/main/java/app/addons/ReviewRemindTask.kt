package app.addons

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.utils.launchOnMain
import com.torvavik.screens.addons.MemoriesBitmapLoader
import com.torvavik.screens.addons.TorvavikWrappedActivity
import java.util.TimerTask

class ReviewRemindTask(
    private val activity: Activity,
    private val starsState: MutableState<Int>,
    private val dismissedState: MutableState<Boolean>,
    private val wrappedActivity: TorvavikWrappedActivity
): TimerTask() {

    /**
     * Called on the Timer's thread rather than the UI thread; MemoriesBitmapLoader is handed to
     * launchOnMain instead of running here.
     */
    override fun run() {
        launchOnMain(
            MemoriesBitmapLoader(
                activity,
                wrappedActivity,
                starsState,
                dismissedState,
                null
            )
        )
    }
}
