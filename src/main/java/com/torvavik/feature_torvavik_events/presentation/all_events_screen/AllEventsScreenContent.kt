/*
 * Bridges the all-events activity into the composable events screen, handing over its view model,
 * user, analytics, loader show and dismiss callbacks, and its title as source label.
 */
package com.torvavik.feature_torvavik_events.presentation.all_events_screen

import androidx.compose.runtime.Composable
import app.events.ui.AllEventsScreen

@Composable
fun AllEventsScreenContent(activity: AllEventsActivity) {
    AllEventsScreen(
        activity = activity,
        eventsViewModel = activity.viewModel,
        user = activity.user,
        showProgress = { activity.showLoader() },
        dismissProgress = { activity.dismissLoadingDialog() },
        analytics = activity.analytics,
        sourceTitle = activity.title.toString()
    )
}
