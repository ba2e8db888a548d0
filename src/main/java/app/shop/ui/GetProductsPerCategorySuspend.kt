package app.shop.ui

/**
 * Loads the products of one category from the repository's data source.
 */
suspend fun getProductsPerCategory(
    repository: ShopRepository2,
    categorySlug: String,
) = repository.shopDataSource.getProductsPerCategory(categorySlug)
