/*
 * DisposableEffect body that builds a player lifecycle observer through Reels, adds it to the
 * owner's lifecycle and returns a LifecycleObserverDisposable holding the owner and observer. The
 * observer receives the current background flag value and an action that sets that flag's state.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.util5.q_2

internal class ReelsLifecycleEffect(
    private val reels: Reels,
    private val exoPlayer: q_2,
    private val owner: LifecycleOwner,
    private val wasInBackgroundState: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val wasInBackground: Boolean = wasInBackgroundState.value
        val observer = reels.getExoPlayerLifecycleObserver(
            exoPlayer,
            SetBooleanValueAction(wasInBackgroundState),
            wasInBackground
        )
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(owner, observer)
    }
}
