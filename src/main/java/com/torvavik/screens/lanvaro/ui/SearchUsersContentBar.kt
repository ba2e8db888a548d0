package com.torvavik.screens.lanvaro.ui

import androidx.compose.runtime.Composable

@Composable
fun SearchUsersContentBar(activity: SearchUsersActivity): Unit {
    // Drawing is left entirely to the activity's screen.
    activity.SearchUsersScreen()
    return
}
