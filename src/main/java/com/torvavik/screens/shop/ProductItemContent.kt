/*
 * Adapts a lazy-list item callback by drawing the listing card for the owning AllProducts screen
 * within the given LazyItemScope, through AllProducts.renderListingCard.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torvavik.screens.business.dataModel.BusinessListing

class ProductItemContent(
	private val allProducts: AllProducts
) {

	@Composable
	operator fun invoke(
		lazyItemScope: LazyItemScope,
		listing: BusinessListing?
	) {
		with(lazyItemScope) {
			// A missing listing is shown as an empty one
			AllProducts.renderListingCard(
				allProducts,
				listing ?: BusinessListing()
			)
		}
	}
}
