/*
 * Disposes a Compose effect by detaching a lifecycle observer from its owner and then releasing
 * the ExoPlayer; the player must not be used after dispose.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer

class LifecycleObserverDisposable2(
    val owner: LifecycleOwner,
    val observer: LifecycleEventObserver,
    val resource: ExoPlayer
) : DisposableEffectResult {
    override fun dispose() {
        // Removing the observer first means no later lifecycle event reaches it after the player
        // is released.
        owner.lifecycle.removeObserver(observer)
        resource.release()
    }
}
