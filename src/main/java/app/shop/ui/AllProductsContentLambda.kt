/*
 * Invoked with a Composer, it redraws the captured listing card through
 * AllProducts.renderListingCard, ignoring the incoming flags and passing the stored changed value
 * with bit 0 always set.
 */
package app.shop.ui

import com.torvavik.screens.business.dataModel.BusinessListing
import com.torvavik.screens.shop.AllProducts
import androidx.compose.runtime.Composer

class AllProductsContentLambda(
  val allProducts: AllProducts,
  val businessListing: BusinessListing,
  val changed: Int
): Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int) {
      // Restarts the listing card with the captured change flags
      AllProducts.renderListingCard(allProducts, businessListing, composer, changed or 1)
  }
}
