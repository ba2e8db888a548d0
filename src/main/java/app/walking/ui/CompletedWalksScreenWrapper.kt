/*
 * Composable entry point that renders by calling CompletedWalksActivity.renderWalks with the
 * stored activity.
 */
package app.walking.ui

import androidx.compose.runtime.Composable
import com.torvavik.screens.dogWalking.newflows.CompletedWalksActivity

class CompletedWalksScreenWrapper(val activity: CompletedWalksActivity, val flags: Int) {
    @Composable
    operator fun invoke() {
        CompletedWalksActivity.renderWalks(activity)
    }
}
