/*
 * Builds the walking lazy list in three parts: a city header item, one item per entry in the
 * shared city list, then a price note item. Each row's content, WalkingCityItemContent, receives
 * the same list, the product id list, the activity, the coroutine scope ref, the city state and
 * drawerState. This lets a row act on shared state.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.screens.shop.WalkingCityModel
import app.shop.services.IndexedItemMapper
import app.shop.services.NullItemMapper
import app.shop.services.ServiceComposables
import app.shop.services.WalkingCityItemContent

class WalkingCityLazyColumnContent(
    private val cityRef: kotlin.jvm.internal.Ref.ObjectRef<SnapshotStateList<WalkingCityModel>>,
    private val productIdsRef: kotlin.jvm.internal.Ref.ObjectRef<SnapshotStateList<String>>,
    private val activity: WalkingServicesActivity,
    private val scopeRef: kotlin.jvm.internal.Ref.ObjectRef<kotlinx.coroutines.CoroutineScope>,
    private val cityState: MutableState<
            WalkingCityModel
            >,
    private val drawerState: k1.x5_2
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item(null, null, ServiceComposables.cityHeader)
        
        // The list is read once here, so the item count and the row content both use the same list
        // instance. That instance is taken at the time this builder runs.
        val city = cityRef.element
        
        scope.items(
            city.size,
            null,
            IndexedItemMapper(city, NullItemMapper),
            y1.b_2.c(
                -632812321,
                WalkingCityItemContent(city, productIdsRef, activity, scopeRef, cityState, drawerState),
                true
            )
        )
        scope.item(null, null, ServiceComposables.priceNote)
    }
}
