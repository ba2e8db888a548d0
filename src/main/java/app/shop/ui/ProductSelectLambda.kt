package app.shop.ui

import shop.model.AppliedDiscountModel
import shop.model.ShopDiscountModel

internal class ProductSelectLambda(
  val expanded: Boolean,
  val onProductSelected: (AppliedDiscountModel) -> Unit,
  val productItem: ShopDiscountModel):Function0<Unit>{
  override operator fun invoke() {
    // When not expanded, the click does nothing.
    if (expanded) {
      // Build the selected product from the discount item
      val selectedProduct = AppliedDiscountModel(
        code = productItem.discountCode!!,
        type = productItem.discountType!!,
        value = productItem.discountValue ?: 0.0,
        target = productItem.target
      )

      // Call the onProductSelected callback with the selected product
      onProductSelected(selectedProduct)
    }
  }
}
