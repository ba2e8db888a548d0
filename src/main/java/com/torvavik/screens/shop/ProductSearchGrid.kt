/*
 * Filters the shared product collection by the selected keyword and lays out the matches as grid
 * items drawn by ProductItemsContent2; an empty collection shows a single empty-state item
 * instead.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import shop.model.ShopProductsModel
import app.shop.search.Category2
import app.shop.ui.EmptyResultLambda
import app.shop.ui.IndexedArrayListMapper
import app.shop.ui.ProductItemsContent2
import app.shop.ui.ShopComposables
import java.util.Locale

class ProductSearchGrid(
	private val searchQuery: MutableState<Category2?>,
	private val selected: MutableState<Boolean>,
	private val productsScreen: AllProducts,
	private val products: Ref.ObjectRef<b2.v_2<ShopProductsModel>>
) : Function1<LazyGridScope, Unit> {

	override fun invoke(
		lazyGridScope: LazyGridScope
	) {
		with(lazyGridScope) {

			// A non-empty collection whose filter matches nothing yields zero items, not the
			// empty-state item.
			if (products.element.isNotEmpty()) {
				val productList = products.element
				val filtered = ArrayList<ShopProductsModel>()

				// Keep the products whose title contains the selected keyword, case-insensitively
				for (element in productList) {

					val nullElement = element
					// Products with a null title are always dropped, and both sides are lowercased
					// with the default locale, so keyword "Leash" keeps a product titled "Dog
					// leash red".
					if (nullElement.title != null
						&& nullElement.title!!.lowercase(Locale.getDefault())
							.contains(
								searchQuery.value
									?.keyword
									?.lowercase(Locale.getDefault())
									?: ""
							)
					)
						filtered.add(element)
				}

				// The filtered list is rebuilt on every invoke and shared by count, content type
				// and item content so that their indices match.
				items(
					count = filtered.size,
					contentType = IndexedArrayListMapper(filtered, EmptyResultLambda.instance),
					itemContent = y1.b_2.c(699646206, ProductItemsContent2(filtered, productsScreen, selected), true)
				)
			} else {

				item(content = ShopComposables.emptyStateComposable)
			}
		}
	}
}
