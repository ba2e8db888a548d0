/*
 * Records the chosen category as the current selection, replacing any previous one.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import app.model2.BusinessCategories

class ProductSelectionHandler(
	private val selectedProduct: MutableState<BusinessCategories?>
) : Function1<BusinessCategories, Unit> {

	override fun invoke(it: BusinessCategories) {

		selectedProduct.value = it

	}
}
