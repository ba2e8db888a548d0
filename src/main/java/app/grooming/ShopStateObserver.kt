/*
 * A lifecycle Observer that copies each WalkingLandingPage it receives into a MutableState, so
 * composables reading it recompose.
 */
package app.grooming

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import shop.model.WalkingLandingPage

class ShopStateObserver(private val state: MutableState<WalkingLandingPage>) : Observer<WalkingLandingPage> {
    override fun onChanged(it: WalkingLandingPage) {
        state.value = it
    }
}
