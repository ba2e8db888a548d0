package com.torvavik.ui.uiutils

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle

/** Runs [onResume] each time the screen's lifecycle reaches ON_RESUME. */
@Composable
fun OnResume(onResume: () -> Unit) {
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) onResume()
    }
}
