/*
 * Builds an AppliedDiscountModel from the draft and passes it to onSubmit on each call; a null
 * code or type throws NullPointerException, while a null value becomes 0.0.
 */
package app.walking.ui

import shop.model.ShopDiscountModel
import shop.model.AppliedDiscountModel

class PlanSubmitAction(
    private val onSubmit: (AppliedDiscountModel) -> Unit,
    private val draft: ShopDiscountModel,
) : () -> Unit {
    override fun invoke() {
        val appliedDiscount = AppliedDiscountModel(
            code = draft.discountCode!!,
            type = draft.discountType!!,
            value = draft.discountValue ?: 0.0,
            target = draft.target
        )
        onSubmit(appliedDiscount)
    }
}
