/*
 * Fills a lazy list with one row per category in the shared reference, and AllProductsItemContent
 * draws each row with access to the selection state.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import app.model2.BusinessCategories
import app.shop.ui.AllProductsItemContent
import app.shop.ui.IndexedItemMapper5
import app.shop.ui.NullInvokeOne

class ProductListContent2(
	private val products: Ref.ObjectRef<b2.v_2<BusinessCategories>>,
	private val allProducts: AllProducts,
	private val selectedProduct: MutableState<BusinessCategories?>
) : Function1<LazyListScope, Unit> {

	override fun invoke(listScope: LazyListScope) {

		with(listScope) {

			// The collection is read once, so count, content type and item content all index the
			// same one; if the reference is reassigned, the next invoke picks up the new
			// collection.
			val categories = products.element
			items(
				count = categories.size,
				contentType = IndexedItemMapper5(
					categories,
					NullInvokeOne.instance
				),
				itemContent = y1.b_2.c(
					-632812321,
					AllProductsItemContent(categories, allProducts, selectedProduct),
					true
				)
			)
		}
	}
}
