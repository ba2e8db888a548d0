/*
 * Receives an i0_2 and passes the landing page content to it in a fixed order: WalkingListItem,
 * WalkingServicesContent, one entry per product in servicesState, ServicesHeaderItem, one entry
 * per service in the landing data, HelpFooterItem and finally lastItemContent. Each lambda except
 * the last is wrapped by y1.b_2.c with its own constant key and true. Each captures only the
 * states and activity it reads.
 */
package com.torvavik.screens.shop.landing_page

import a10.g0_2
import a1.i0_2
import com.torvavik.screens.shop.WalkingCityModel
import com.torvavik.screens.shop.model.CoinsPercentage
import app.compose.layout.x5_2
import kotlin.jvm.internal.h0_2
import kotlin.jvm.internal.s_2
import n10.l_2
import r1.c4_2
import r1.z1_2
import shopdata.ServiceProduct
import shopdata.WalkingLandingData
import walkingitems.ItemContentTypeLambda
import walkingitems.NullContentTypeLambda
import walkingitems.ServiceProductItemLambda
import walkingitems.WalkingComposableSingletons
import x10.j0_2

class LazyColumnBuilder(
    val activity: WalkingServicesActivity,
    val state: z1_2<WalkingLandingData>,
    val scope: h0_2<j0_2>,
    val searchQuery: z1_2<String>,
    val navController: x5_2,
    val selectedCity: z1_2<WalkingCityModel>,
    val servicesState: c4_2<List<ServiceProduct>>,
    val coinsPercentage: h0_2<CoinsPercentage>
) :
    s_2<Any?>(1), l_2<Any?, Any?> {
    override fun invoke(
        o: Any?
    ): Any? {
        val it = o as i0_2
        it.d(
            null,
            null,
            y1.b_2.c(
                -1665117874,
                WalkingListItem(activity, state),
                true
            )
        )
        it.d(
            null,
            null,
            y1.b_2.c(
                1373371703,
                WalkingServicesContent(scope, searchQuery, navController, selectedCity, activity),
                true
            )
        )
        // servicesState.value is read once, so the count given to f and the list held by
        // ItemContentTypeLambda and ServiceProductItemLambda come from the same value.
        val services = servicesState.value
        it.f(
            services.size,
            null,
            ItemContentTypeLambda(services, NullContentTypeLambda.INSTANCE),
            y1.b_2.c(
                -632812321,
                ServiceProductItemLambda(services, activity, coinsPercentage, servicesState),
                true
            )
        )
        it.d(
            null,
            null,
            y1.b_2.c(
                -80953578,
                ServicesHeaderItem(state),
                true
            )
        )
        // The count is the size of the landing data's services when this runs. ServiceItemLambda
        // indexes that same list through readLandingData, so each index it receives must still
        // exist in the list it reads then.
        i0_2.e(
            it,
            WalkingServicesActivity.readLandingData(state).services.size,
            null,
            y1.b_2.c(
                464271374,
                ServiceItemLambda(activity, state),
                true
            ),
            6
        )
        it.d(
            null,
            null,
            y1.b_2.c(
                -1535278859,
                HelpFooterItem(activity),
                true
            )
        )
        it.d(null, null, WalkingComposableSingletons.lastItemContent)
        return g0_2.a
    }
}
