/*
 * Adds shop cards to a LazyListScope: at most one dog-walking-trial product first, then every
 * grooming product in list order. Each card is a ShopContentItem that shares one activity and one
 * expanded state. Being a Function1, it is called with whatever scope the caller is building.
 */
package com.torvavik.screens.home.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import shop.model.ShopProductsModel

class ServicesRowContent(
    private val expanded: MutableState<Boolean>, private val activity: TokenHistoryActivity,
    private val banners: SnapshotStateList<ShopProductsModel>
) :
    Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // find keeps only the first matching entry, so any later trial entries are ignored.
        val dogWalkingTrial = banners.find {
            it.product_type == "DOG_WALKING_TRIAL"
        }
        
        dogWalkingTrial?.let {
            lazyListScope.item {
                ShopContentItem(
                    activity,
                    it,
                    expanded
                )
            }
        }
        
        val groomingList = banners.filter {
            it.product_type == "GROOMING"
        }
        lazyListScope.items(groomingList) {
            ShopContentItem(
                activity,
                it,
                expanded
            )
        }
    }
}
