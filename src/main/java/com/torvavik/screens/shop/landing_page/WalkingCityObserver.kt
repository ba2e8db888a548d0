/*
 * For each ServiceableModel, replaces the product id list with the city's walkingProductIds when
 * those are present. It then sets cityState to the city, or to a default WalkingCityModel() when
 * there is no city.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import com.torvavik.screens.shop.ServiceableModel
import com.torvavik.screens.shop.WalkingCityModel

class WalkingCityObserver(
    private val productIdsRef: kotlin.jvm.internal.Ref.ObjectRef<SnapshotStateList<String>>,
    private val cityState: MutableState<
            WalkingCityModel
            >
) : Observer<ServiceableModel> {

    override fun onChanged(it: ServiceableModel) {

        // The list is cleared and refilled so it holds only the new ids. When ids are null, the
        // previous ids stay even though cityState may be reset to the default.
        it.city?.walkingProductIds?.let { ids ->
            productIdsRef.element.clear()
            productIdsRef.element.addAll(ids)
        }

        cityState.value = it.city ?: WalkingCityModel()
    }
}
