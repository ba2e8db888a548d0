/*
 * Observer that copies each emitted WalkerProfile into a Compose MutableState, so composables that
 * read that state recompose.
 */
package app.walks

import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.db.WalkerProfile

class WalkerProfileForwarder(
    val liveData: androidx.compose.runtime.MutableState<WalkerProfile>
) : Observer<WalkerProfile> {

    override fun onChanged(value: WalkerProfile) {
        liveData.value = value
    }
}
