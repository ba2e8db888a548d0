/*
 * Lazy list item renderer that shows a review for the product at the given index only when its
 * rating is high enough.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.shop.search.ShopifyReviewsData

class ProductItemsRenderer(
    private val changedFlags: Int,
    private val products: ArrayList<ShopifyReviewsData?>,
    private val showPrice: Boolean,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        item: LazyItemScope,
        index: Int,
        extra: Composer,
        execute: Int
    ) {
        val product = products[index]
        // A null product counts as rating 0.0 and is skipped. A rating of 2.9 draws nothing, and
        // 3.0 draws the review.
        if ((product?.rating ?: 0.0) >= 3.0) {
            RatingsKt.showReview(
                product,
                showPrice,
                extra,
                changedFlags shr 6 and 112 or 8
            )
        }
    }
}
