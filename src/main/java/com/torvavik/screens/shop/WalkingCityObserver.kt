package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * Adds each delivered list of walking cities to the collected ones and selects the first city whose
 * walking product ids contain the page's product, or an empty model when none matches.
 */
class WalkingCityObserver(private val selectedCity: MutableState<WalkingCityModel>, private val page: ShopifyProductPage, private val walkingCities: Ref.ObjectRef<SnapshotStateList<WalkingCityModel>>) : Observer<ArrayList<WalkingCityModel>> {
    override fun onChanged(value: ArrayList<WalkingCityModel>) {
        // Cities accumulate across deliveries, and repeated entries are kept, not deduplicated.
        walkingCities.element.addAll(value)
        // A city with null walkingProductIds never matches. The earliest match in the accumulated
        // list wins.
        selectedCity.value = walkingCities.element.filter { city ->
            (city.walkingProductIds ?: ArrayList()).contains(page.selectedBlCategorySlug.toString())
        }.firstOrNull() ?: WalkingCityModel()
    }
}
