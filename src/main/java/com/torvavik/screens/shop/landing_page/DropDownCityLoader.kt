package com.torvavik.screens.shop.landing_page

import app.util3.launchOnMain
import r1.z1_2
import shop.model.ShopProductsModel

// Looks up the city id for the selected product and stores it, 0 when none is found.
internal class DropDownCityLoader(
    private val activity: GroomingServicesActivity,
    private val selectedCity: ShopProductsModel,
    private val cityIdState: z1_2<Int>,
) {
    suspend operator fun invoke() {
        launchOnMain {
            val viewModel = activity.getShopViewModel()
            // A missing product id is still looked up, as 0L, rather than skipped. A null result
            // from the lookup is stored as 0.
            val cityId = viewModel.repository.fetchCityId(selectedCity.id ?: 0L)
            GroomingServicesActivity.StateHelpers.setCityId(cityIdState, cityId ?: 0)
        }
    }
}
