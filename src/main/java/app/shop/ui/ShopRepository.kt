package app.shop.ui

import app.entity.ProductEntity

interface ShopRepository {
    suspend fun getProducts(): List<ProductEntity>
    /**
     * Unlike its neighbours, this is not suspend. It takes an explicit continuation and returns an
     * untyped result.
     */
    fun addToCart(product: ProductEntity, continuation: DatabaseContinuation): Any?
    suspend fun getCartCount(): Int
    suspend fun clearCart()
    suspend fun getStock(productId: Long): Int
    suspend fun getProduct(productId: Long): ProductEntity?
    suspend fun updateQuantity(variantId: Int, quantity: Long)
}
