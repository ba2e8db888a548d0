package app.dashboard

import androidx.lifecycle.Observer
import com.torvavik.model.game.GameTokenModel
import r1.z1_2

/**
 * Null emissions are dropped, so liveData keeps its last token.
 */
class GameTokenObserver(private val liveData: z1_2<GameTokenModel>): Observer<GameTokenModel?> {
    override fun onChanged(value: GameTokenModel?) {
        value?.let {
            liveData.value = it
        }
    }
}
