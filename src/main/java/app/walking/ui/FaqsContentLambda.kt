/*
 * Wraps the FAQ activity's showScreen call as a composable function object; the changed value is
 * stored but never read.
 */
package app.walking.ui

import androidx.compose.runtime.Composable
import com.torvavik.screens.dogWalking.newflows.CustomerFaqsActivity

class FaqsContentLambda(
    private val activity: CustomerFaqsActivity,
    private val changed: Int,
) {
    @Composable
    operator fun invoke() {
        activity.showScreen()
    }
}
