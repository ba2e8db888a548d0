package app.shop.ui

object ShopComposables4 {
    /**
     * Object properties are initialised once, so each lambda instance is reused.
     */
    val modalBottomSheetLambda = y1.b_2.c(-1209183161, ModalBottomSheetContent, false)
    val cartIconLambda = y1.b_2.c(-1265510921, CartIconContent, false)
    val searchBarLambda = y1.b_2.c(1076386397, SearchBarContent, false)
    val spacerItemLambda = y1.b_2.c(-588644939, SpacerItemContent, false)
}
