package app.walks

import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.db.WalkerProfile

class WalkerProfileForwarder(
    val liveData: r1.z1_2<WalkerProfile>
) : Observer<WalkerProfile> {

    /**
     * Copies each observed profile into liveData so its observers see every update.
     */
    override fun onChanged(value: WalkerProfile) {
        liveData.value = value
    }
}
