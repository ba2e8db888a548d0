/*
 * Rebuilds the shop cart from the sheet's grooming plan and opens the Cart screen. run clears the
 * cart, adds one ProductEntity per seed-session product, starts Cart with the session's
 * subscription id, then dismisses the sheet.
 */
package scanner

import android.content.Intent
import app.entity.ProductEntity
import com.torvavik.screens.shop.Cart

internal class GroomingCartCoroutine(private val sheet: RenewalBottomSheet) {
    suspend fun run() {
        val renewalSheet = sheet
        val shopViewModel = renewalSheet.shopViewModel()
        // Clearing first leaves only the grooming products in the cart, not earlier items.
        shopViewModel.clearCart()
        // If groomingPlans, seedSession or products is null, nothing is added, but Cart still
        // opens.
        renewalSheet.groomingPlans?.seedSession?.products?.forEach { groomingSubscriptionProduct ->
            renewalSheet.shopViewModel().addToCart(
                ProductEntity(
                    variantId = groomingSubscriptionProduct.variantId,
                    productId = groomingSubscriptionProduct.product.id ?: 0L,
                    quantity = 1,
                    itemPrice = groomingSubscriptionProduct.product.variants?.filter {
                        // The price comes from the variant whose id matches variantId; with no
                        // match or no variants it falls back to 0.0.
                        it.id == groomingSubscriptionProduct.variantId
                    }?.map { it.price }?.firstOrNull()?.toDouble() ?: 0.0,
                    productImage = groomingSubscriptionProduct.product.images?.firstOrNull()?.src,
                    productTitle = groomingSubscriptionProduct.product.title,
                    productType = groomingSubscriptionProduct.product.productType ?: ""
                )
            )
        }
        val context = renewalSheet.requireContext()
        context.startActivity(Intent(renewalSheet.requireContext(), Cart::class.java).apply {
            // A missing subscription id is sent as an empty string.
            putExtra("groomingSubscriptionId", renewalSheet.groomingPlans?.session?.subscriptionId ?: "")
        })
        renewalSheet.dismiss()
    }
}
