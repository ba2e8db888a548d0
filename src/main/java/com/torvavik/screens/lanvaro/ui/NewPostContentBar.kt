package com.torvavik.screens.lanvaro.ui

import androidx.compose.runtime.Composable

/**
 * A composable function that shows the new post screen of the activity.
 */
@Composable
fun NewPostContentBar(activity: NewPostActivity): Unit {
    // Drawing is left entirely to the activity, so the screen's state lives there.
    activity.NewPostActivityScreen()
    return
}
