/*
 * Handles each new list of walking cities by appending it to both city lists. It then scans the
 * list for the first city whose lower-cased name matches, through x_2.u, the user's address city,
 * state or address text taken from the activity. On the first match it appends that city's walking
 * product ids to productIds, stores the city in selectedCity and stops scanning. With no match,
 * only the two lists change.
 */
package com.torvavik.screens.shop.landing_page

import androidx.lifecycle.Observer
import b2.v_2
import com.torvavik.screens.shop.WalkingCityModel
import kotlin.jvm.internal.h0_2
import kotlin.text.x_2
import r1.z1_2
import java.util.Locale

class CityFilterObserver(
    val selectedCity: z1_2<WalkingCityModel>,
    val activity: WalkingServicesActivity,
    val cityList: h0_2<v_2<WalkingCityModel>>,
    val filteredCities: h0_2<v_2<WalkingCityModel>>,
    val productIds: h0_2<v_2<String>>
) :
    Observer<List<WalkingCityModel>> {
    override fun onChanged(it: List<WalkingCityModel>) {
        // Update cityList and filteredCities
        cityList.a.addAll(it)
        // Both lists get the same items and are appended to, not replaced, so a second emission
        // adds to what earlier emissions left.
        filteredCities.a.addAll(it)

        // Pick the first city whose name matches the user's city, state or address
        for (item in it) {
            val city = item
            val lowerCaseCity = city.getName()?.lowercase(Locale.ROOT)
            // If the city name, the user model or any address part is null, that comparison counts
            // as false.
            if (lowerCaseCity?.let { cityName ->
                    activity.getUserModel()?.getAddress()?.city?.getName()?.lowercase()
                        ?.let { userValue -> x_2.u(userValue, cityName, true) }
                } == true ||
                lowerCaseCity?.let { cityName ->
                    activity.getUserModel()?.getAddress()?.state?.getName()?.lowercase()
                        ?.let { userValue -> x_2.u(userValue, cityName, true) }
                } == true ||
                lowerCaseCity?.let { cityName ->
                    activity.getUserModel()?.getAddress()?.getAddress()?.lowercase()
                        ?.let { userValue -> x_2.u(userValue, cityName, true) }
                } == true
            ) { // handle products
                productIds.a.addAll(
                    city.getWalkingProductIds() ?: emptyList()
                )
                selectedCity.value = city
                break
            }
        }
    }
}
