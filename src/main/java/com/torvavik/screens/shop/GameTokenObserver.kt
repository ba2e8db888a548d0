/*
 * Observer copying each non-null token into Compose state; null updates are dropped, so the state
 * keeps its previous token.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.model.game.GameTokenModel

internal class GameTokenObserver(private val tokenState: MutableState<GameTokenModel>) : Observer<GameTokenModel?> {
    override fun onChanged(model: GameTokenModel?) {
        model?.let {
            tokenState.value = it
        }
    }
}
