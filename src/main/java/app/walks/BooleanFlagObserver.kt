/*
 * Copies each Boolean the observed LiveData emits into the activity's observedFlag field.
 */
package app.walks

import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.MapsActivity

class BooleanFlagObserver(private val activity: MapsActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.observedFlag = value
    }
}
