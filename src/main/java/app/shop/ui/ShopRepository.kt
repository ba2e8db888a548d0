package app.shop.ui

import app.entity.ProductEntity
import kotlin.coroutines.Continuation

interface ShopRepository {
    suspend fun getProducts(): List<ProductEntity>
    /**
     * Unlike its neighbours, this is not suspend. It takes an explicit continuation and returns an
     * untyped result.
     */
    fun addToCart(product: ProductEntity, continuation: Continuation<in Unit>): Any?
    suspend fun getCartCount(): Int?
    suspend fun clearCart()
    suspend fun getStock(productId: Long): Int?
    suspend fun getProduct(productId: Long): ProductEntity?
    suspend fun updateQuantity(quantity: Int, variantId: Long)

    /** The cart row of a variant (getProduct's query is by variant id). */
    suspend fun getProductByVariantId(variantId: Long): ProductEntity? = getProduct(variantId)
}
