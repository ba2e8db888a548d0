package app.shop.search

/** The shop's sections as filterShopSections returns them: the same list as [NewShopResponse]. */
typealias ShopResponseList = NewShopResponse
