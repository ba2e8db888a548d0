/*
 * Casts each update to a list of ShopProductsModel and appends it to the collection held in the
 * shared reference.
 */
package com.torvavik.screens.shop

import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref
import shop.model.ShopProductsModel

class ProductListAppender(
	private val products: Ref.ObjectRef<b2.v_2<ShopProductsModel>>
) : Observer<Any> {

	override fun onChanged(value: Any) {

		val list = value as List<ShopProductsModel>
		// Empty updates are ignored, while repeated non-empty ones keep accumulating, duplicates
		// included.
		if (list.isNotEmpty()) {

			products.element.addAll(list)

		}
	}
}
