package com.torvavik.screens.lanvaro.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts loading the media on the IO dispatcher unless a load is already running.
 */
class LoadPostMediaCoroutine(private val activity: PostMediaSelectionActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = activity.viewModel
        // Skips a second load while one is still running, for example when the effect is started
        // again.
        if (!model.isLoading.value) {
            // Uses viewModelScope, not the effect's scope, so the load keeps running if the
            // composable leaves. It also runs off the main thread.
            model.viewModelScope.launch(Dispatchers.IO) {
                model.loadMedia()
            }
        }
    }
}
