package com.torvavik.feature_torvavik_events.presentation.all_events_screen

import androidx.compose.runtime.Composable
import app.events.ui.AllEventsScreen

@Composable
fun AllEventsScreenContent(activity: AllEventsActivity) {
    // Both loading callbacks drive the activity's own dialog, and parentScreen is the activity
    // title as text.
    AllEventsScreen(
        activity = activity,
        viewModel = activity.viewModel,
        user = activity.user,
        showLoading = { activity.showLoadingDialog() },
        hideLoading = { activity.dismissLoadingDialog() },
        analytics = activity.analytics,
        parentScreen = activity.title.toString()
    )
}
