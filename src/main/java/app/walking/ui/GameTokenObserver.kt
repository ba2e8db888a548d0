package app.walking.ui

import androidx.lifecycle.Observer
import com.torvavik.model.game.GameTokenModel
import r1.z1_2

class GameTokenObserver(
    val tokenState: z1_2<GameTokenModel>
) : Observer<GameTokenModel?> {
    override fun onChanged(model: GameTokenModel?) {
        // Null emissions are skipped, so the state keeps the last non-null token.
        if (model != null) {
            this.tokenState.value = model
        }
    }
}
