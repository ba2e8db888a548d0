/*
 * Body of a modal bottom sheet that switches on selectedTab. For "Reviews" it draws a drag handle
 * above showRatings for the product page's selected product and the current ratings; for "Cities"
 * it draws a LazyColumn whose items come from ShopifyProductLazyContent, which receives the city
 * and product lists, the selection states, scope and navigator unchanged. Any other tab value
 * leaves the sheet empty.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvavik.screens.shop.model.TotalRatingsModel
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import app.entity.ProductEntity
import ratings.showRatings
import theme.SheetHandleColor

/**
 * The MutableState and Ref.ObjectRef fields are shared with the caller, so this sheet and the code
 * that created it see the same values.
 */
class ShopBottomSheetContent(private val selectedTab: MutableState<String>, private val productPage: ShopifyProductPage, private val ratings: MutableState<TotalRatingsModel>, private val cities: Ref.ObjectRef<SnapshotStateList<WalkingCityModel>>, private val items: Ref.ObjectRef<SnapshotStateList<ProductEntity>>, private val scope: CoroutineScope, private val selectedItem: MutableState<ProductEntity>, private val cityName: MutableState<String>, private val selectedCity: MutableState<WalkingCityModel>, private val productId: MutableState<Long>, private val tags: MutableState<ArrayList<String>>, private val sortOrder: MutableState<String>, private val navigator: k1.x5_2) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        ModalBottomSheetView: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Matching is exact and case-sensitive; because selectedTab.value is read here,
            // changing the tab recomposes the sheet with the other branch.
            when (selectedTab.value) {
                "Reviews" -> {
                    Column(modifier = Modifier.padding(top = 20.dp)) {
                        // Drag handle of the sheet
                        Box(modifier = Modifier.fillMaxWidth()) {
                            // A 50 by 4 dp bar centred in a full-width Box; the 20 dp corner
                            // radius exceeds half its height, so it draws as a pill.
                            Spacer(
                                modifier = Modifier
                                    .width(50.dp)
                                    .height(4.dp)
                                    .align(Alignment.Center)
                                    .background(SheetHandleColor, RoundedCornerShape(20.dp))
                            )
                        }

                        // When the page has no selected product id, 0L is passed instead.
                        showRatings(
                            productPage.shopViewModel,
                            productPage.selectedProductId ?: 0L,
                            ratings.value,
                            true
                        )
                    }
                }

                "Cities" -> {
                    // The lists go in as their Ref wrappers rather than as the lists themselves.
                    LazyColumn(
                        modifier = Modifier.padding(top = 20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = ShopifyProductLazyContent(cities, productPage, items, scope, selectedItem, cityName, selectedCity, productId, tags, sortOrder, navigator)
                    )
                }
            }
        }
    }
}
