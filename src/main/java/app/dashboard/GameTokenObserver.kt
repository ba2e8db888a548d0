/*
 * LiveData observer that copies each non-null game token into Compose state; a null emission keeps
 * the last value.
 */
package app.dashboard

import androidx.lifecycle.Observer
import com.torvavik.model.game.GameTokenModel
import androidx.compose.runtime.MutableState
class GameTokenObserver(private val liveData: MutableState<GameTokenModel>): Observer<GameTokenModel?> {
    override fun onChanged(value: GameTokenModel?) {
        value?.let {
            liveData.value = it
        }
    }
}
