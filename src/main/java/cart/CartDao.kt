package cart

/**
 * The cart's products, kept in the cartProducts table of CartDatabase: the DAO is app.shop.ui.ShopRepository
 * (CartDaoImpl implements it).
 */
typealias CartDao = app.shop.ui.ShopRepository
