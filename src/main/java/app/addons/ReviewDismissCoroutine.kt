package app.addons

import android.app.Activity
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Runs once the thank-you step is shown: waits, dismisses the dialog and finishes the activity if requested.
class ReviewDismissCoroutine(
    private val onDelayed: () -> Unit,
    private val activity: Activity,
    private val shouldFinish: MutableState<Boolean>
) {
    suspend fun run() {
        // delay only suspends, so cancelling the caller during these 2500 ms skips both dismiss
        // and finish.
        delay(2500)

        onDelayed.invoke()
        if(shouldFinish.value) {
            activity.finish()
        }
    }
}
