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
        productId = productItem.code!!,
        name = productItem.type!!,
        price = productItem.value ?: 0.0,
        type = productItem.target
      )

      // Call the onProductSelected callback with the selected product
      onProductSelected(selectedProduct)
    }
  }
}
