package app.grooming

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import shop.model.GroomingLandingPage

// Copies each landing page update into compose state.
class LiveDataForwarder(val liveData: MutableState<GroomingLandingPage>) :
    Observer<GroomingLandingPage> {
    override fun onChanged(value: GroomingLandingPage) {
        // Writing this state makes composables that read it recompose.
        liveData.value = value
    }

}
