package scanner

import android.app.Activity
import com.torvavik.screens.home.ui.PostMemoryChallenges
import java.util.TimerTask

/** Finishes the activity with a successful result. */
class FinishActivityTask(private val challenges: PostMemoryChallenges) : TimerTask() {
    override fun run() {
        // The result is set before finish() so the caller receives RESULT_OK.
        challenges.setResult(Activity.RESULT_OK)
        challenges.finish()
    }
}
