/*
 * Shows the self-track landing screen by having the activity render its own content.
 */
package app.walking.ui

import androidx.compose.runtime.Composable
import com.torvavik.screens.dogWalking.newflows.SelfTrackLandingActivity

@Composable
fun SelfTrackLandingContent(activity: SelfTrackLandingActivity) {
    activity.renderContent(activity)
}
