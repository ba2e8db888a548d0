/*
 * Zero-argument click callback that forwards its captured category to the given handler.
 */
package app.shop.ui

import app.model2.BusinessCategories

internal class ProductClickAction(
    private val onClick: (BusinessCategories) -> Unit,
    private val product: BusinessCategories
) : Function0<Unit> {
    override fun invoke() {
        onClick(product)
    }
}
