/*
 * Renders the review at a given list index by passing its description, city, image URL and star
 * count to the product page's ReviewItem composable.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torvavik.screens.dogWalking.WalkingTrialReviewModel
import com.torvavik.screens.shop.ShopifyProductPage

class ProductReviewItemRenderer(
    private val reviewModels: List<WalkingTrialReviewModel>,
    private val productPage: ShopifyProductPage
) {

    @Composable
    fun LazyItemScope.Render(index: Int) {
        val review = reviewModels[index]
        productPage.ReviewItem(
            review.description,
            review.city,
            review.imageUrl,
            review.stars
        )
    }
}
