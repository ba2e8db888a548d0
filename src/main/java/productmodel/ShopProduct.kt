package productmodel

/**
 * The product page's product: the shop product as the store endpoints return it.
 */
typealias ShopProduct = shop.model.ShopProductsModel
