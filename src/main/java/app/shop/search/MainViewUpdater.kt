/*
 * Forwards the composer to showShimmerPlaceholder.
 */
package app.shop.search

import androidx.compose.runtime.Composer
import com.torvavik.screens.shop.newShopApiModel.SearchShopActivity

fun SearchShopActivity.updateMainView(composer: Composer, flag: Int) {
     // The lowest bit of flag is forced on, and the other bits are kept.
     showShimmerPlaceholder(composer, flag or 1)  // bitwise OR
}
