/*
 * DisposableEffect cleanup that removes the given observer from the list results of whichever shop
 * view model the state holds at dispose time.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult

class SearchLearnDisposable(
    private val activity: SearchLearnActivity,
    private val listResultObserver: ListResultObserver,
) : DisposableEffectResult {
    override fun dispose() {
       (activity.shopViewModelState.value).listResultData.removeObserver(listResultObserver)
    }
}
