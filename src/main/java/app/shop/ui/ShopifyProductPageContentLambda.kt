/*
 * Forwards the captured strings and firstInt to page.Content with the current composer, and passes
 * thirdInt unchanged. The incoming changed value is ignored.
 */
package app.shop.ui

import androidx.compose.runtime.Composer
import com.torvavik.screens.shop.ShopifyProductPage

private class ShopifyProductPageContentLambda(
    private val page: ShopifyProductPage,
    private val firstString: String,
    private val secondString: String,
    private val thirdString: String,
    private val firstInt: Int,
    private val secondInt: Int,
    private val thirdInt: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // secondInt is sent with its lowest bit forced on, so 4 becomes 5 and 5 stays 5.
        page.Content(firstString, secondString, thirdString, firstInt, composer, secondInt or  1, thirdInt)
    }
}
