/*
 * Shows each received string as a short toast on the product page.
 */
package app.shop.ui

import android.widget.Toast
import com.torvavik.screens.shop.ShopifyProductPage

class PageToastHandler(val page: ShopifyProductPage) : (String) -> Unit {
    override fun invoke(it: String) {
        Toast.makeText(page, it, Toast.LENGTH_SHORT).show()
    }
}
