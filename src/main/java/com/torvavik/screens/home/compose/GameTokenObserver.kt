/*
 * LiveData observer that copies each non-null GameTokenModel into Compose state.
 */
package com.torvavik.screens.home.compose

import androidx.lifecycle.Observer
import androidx.compose.runtime.MutableState
import com.torvavik.model.game.GameTokenModel

class GameTokenObserver(private val tokenState: MutableState<GameTokenModel>) : Observer<GameTokenModel?> {
    override fun onChanged(it: GameTokenModel?) {
        // Null emissions are ignored, so the last balance stays on screen.
        it?.let {
            tokenState.value = it
        }
    }

}
