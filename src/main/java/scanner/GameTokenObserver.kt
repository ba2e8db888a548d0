/*
 * Observer that copies each non-null game token into the Compose state; null emissions are
 * ignored, so the state keeps its last value.
 */
package scanner

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.model.game.GameTokenModel

internal class GameTokenObserver(private val tokenState: MutableState<GameTokenModel>) : Observer<GameTokenModel?> {

    override fun onChanged(it: GameTokenModel?) {
        it?.let {
            tokenState.value = it
        }
    }
}
