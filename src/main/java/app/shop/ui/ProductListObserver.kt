/*
 * LiveData observer that replaces the owning page's productList with each emitted list.
 */
package app.shop.ui

import androidx.lifecycle.Observer
import com.torvavik.screens.shop.ShopifyProductPage

class ProductListObserver(private val owner: ShopifyProductPage) : Observer<List<Any?>> {
    override fun onChanged(value: List<Any?>) {
        owner.productList = value
    }
}
