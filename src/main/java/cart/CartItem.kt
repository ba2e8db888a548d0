package cart

/**
 * A row of the cart: the product entity kept in CartDatabase.
 */
typealias CartItem = app.entity.ProductEntity
