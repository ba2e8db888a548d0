/*
 * Builds a DisposableEffect body that observes the view model's home feed, using the bottom sheet
 * as lifecycle owner and feeding each value into homeState, then returns a disposable built from
 * that same observer.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

fun registerHomeObserver(
    fragment: RandomBlogBottomSheet,
    homeState: MutableState<LearnHomeModel?>
): (DisposableEffectScope) -> DisposableEffectResult {
    return { scope ->
        val observer = LearnHomeObserver2(homeState)
        (fragment.viewModel.value as LearnViewModel).homeFeed.observe(fragment, observer)
        HomeFeedDisposable(fragment, observer)
    }
}
