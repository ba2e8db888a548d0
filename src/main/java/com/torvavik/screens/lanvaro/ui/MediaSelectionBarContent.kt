/*
 * Renders the activity's PostMediaSelectionScreen and adds nothing of its own.
 */
package com.torvavik.screens.lanvaro.ui

import androidx.compose.runtime.Composable

@Composable
fun MediaSelectionBarContent(activity: PostMediaSelectionActivity): Unit {
    activity.PostMediaSelectionScreen()
    return
}
