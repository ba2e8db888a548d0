package app.shop.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.screens.onboarding.PinModel

class CityNameObserver(
    private val fragment: ContentFragment,
    private val cityName: MutableState<String>,
) : Observer<PinModel?> {
    /**
     * A null model is ignored: the city keeps its value and onCityChanged is not called.
     */
    override fun onChanged(p1: PinModel?) {
        p1?.also { model ->
            // Name of the first city of the first state, or empty when any part is missing
            cityName.value = model.states.firstOrNull()
                ?.cities
                ?.firstOrNull()
                ?.name ?: ""
            fragment.onCityChanged()
        }
    }
}
