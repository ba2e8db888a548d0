/*
 * Adds one lazy-list row per product whose type is FOOD, each drawn by FoodProductItem with the
 * shared expanded flag and the activity.
 */
package com.torvavik.screens.home.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import shop.model.ShopProductsModel

class FoodItemsRowContent(
  private val expandedState: MutableState<Boolean>,
  private val activity: TokenHistoryActivity,
  private val foodItems: SnapshotStateList<ShopProductsModel>
) : (LazyListScope) -> Unit {
  override fun invoke(listScope: LazyListScope) {
    // The match is exact and case-sensitive, and the filter reruns on every invoke; with products
    // typed FOOD, DRINK and FOOD, two rows are added.
    val filteredFoodItems = foodItems.filter {
      it.product_type == "FOOD"
    }
    listScope.items(filteredFoodItems) { product ->
      FoodProductItem(product, activity, expandedState)
    }
  }
}
