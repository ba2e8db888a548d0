package com.torvavik.screens.shop

import com.torvavik.screens.business.dataModel.BusinessListing
import shopui.AllProductsComposables

/**
 * Fills the lazy list with business listings, with loading, empty and
 * paging states.
 */
class ProductListLazyContent(
    @JvmField val listingState: s5.a_2<BusinessListing>,
    @JvmField val products: AllProducts,
) : kotlin.jvm.internal.s_2(1), n10.l_2<a1.i0_2, a10.g0_2> {
    override fun invoke(i0: a1.i0_2): a10.g0_2 {
        // Loading takes priority: while e().a is r5.m0_2.b_2, only the loader item is added, even
        // if listings already exist.
        if (listingState.e().a is r5.m0_2.b_2) {
            // Initial loading indicator.
            i0.d(null, null, AllProductsComposables.loading)
            // End of loader.
        } else if (listingState.c() == 0 && listingState.e().a !is r5.m0_2.b_2) {
            // Empty‑state placeholder.
            i0.d(null, null, AllProductsComposables.empty)
            // End of empty state.
        } else {
            // Reached once c() is nonzero. Items are added before any footer, so footers always
            // stay at the end of the list.
            s5.h_2.b(
                i0,
                listingState,
                y1.b_2.c(-1595895297, ProductListItem(products), true),
            )
            // Append‑pagination loader.
            if (listingState.e().c is r5.m0_2.b_2) {
                // Shown while e().c is r5.m0_2.b_2.
                i0.d(null, null, AllProductsComposables.appendLoading)
                // End of paging loader.
            }
            // Append‑pagination error footer.
            if (listingState.e().c is r5.m0_2.a_2) {
                // Shown while e().c is r5.m0_2.a_2.
                i0.d(null, null, AllProductsComposables.appendError)
                // End of paging error.
            }
        }
        return a10.g0_2.a
    }
}
