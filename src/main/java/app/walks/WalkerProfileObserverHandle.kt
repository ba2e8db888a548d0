/*
 * DisposableEffect result that removes the forwarding observer from the view model's
 * walkerProfileLiveData when the effect leaves composition, which stops further updates to its
 * state.
 */
package app.walks

import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.db.WalkerProfile
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel

class WalkerProfileObserverHandle(
    val model: SelfWalkViewModel,
    observer: WalkerProfileForwarder
) : androidx.compose.runtime.DisposableEffectResult {

    val observer: Observer<WalkerProfile> = observer

    override fun dispose() {
        model.walkerProfileLiveData.removeObserver(observer)
    }
}
