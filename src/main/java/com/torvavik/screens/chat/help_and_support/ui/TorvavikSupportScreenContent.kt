package com.torvavik.screens.chat.help_and_support.ui

import androidx.compose.runtime.Composable

/**
 * Delegates to the activity's own TorvavikSupportScreen, so the UI draws from that activity
 * instance.
 */
@Composable
fun TorvavikSupportScreenContent(activity: TorvavikSupportActivity) {
    activity.TorvavikSupportScreen()
}
