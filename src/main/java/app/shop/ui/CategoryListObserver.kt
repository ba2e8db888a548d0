/*
 * Publishes each new shop response list to the Compose categories state and clears the loading
 * flag, then acts on the fragment's pending section. "LISTINGS" opens the product listing screen
 * for business-listing categories. "PRODUCT_CATEGORIES" opens it with the first matching entry's
 * categories, but only when that list is non-null and non-empty. Either branch first clears the
 * pending section and the "shopInitial" preference, so later emissions don't navigate again until
 * a section is set anew.
 */
package app.shop.ui

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import app.shop.search.NewShopResponseItem
import app.shop.search.ShopResponseList
import com.torvavik.screens.shop.AllProducts

class CategoryListObserver(
    val fragment: ContentFragment,
    val categoriesState: MutableState<ShopResponseList>,
    val loadingState: MutableState<Boolean>,
) : Observer<ShopResponseList> {

    override fun onChanged(value: ShopResponseList) {
        val list = value
        ContentFragment.DEFAULT_VALUE
        categoriesState.value = list
        loadingState.value = false
        val u = fragment.pendingSection
        val c = u == "LISTINGS"
        val s = ""
        if (c) {
            fragment.pendingSection = ""
            fragment.sharedPrefManager.putString("shopInitial", "")
            fragment.sharedPrefManager.putString("shopInitial", "")
            val intent = Intent(fragment.requireContext(), AllProducts::class.java)
            intent.putExtra("type", "BUSINESS_LISTING_CATEGORIES")
            // A null slug is sent as an empty string here, while the product branch passes it
            // unchanged.
            intent.putExtra("selectedBlCategorySlug", fragment.selectedSlug ?: s)
            fragment.startActivity(intent)
        } else if (u == "PRODUCT_CATEGORIES") {
            fragment.pendingSection = ""
            fragment.sharedPrefManager.putString("shopInitial", "")
            fragment.sharedPrefManager.putString("shopInitial", "")
            val e_ = list.firstOrNull { it.type == "PRODUCT_CATEGORIES" }
            val e = e_?.categories
            if (e_ != null && e != null && !e.isEmpty()) {
                val intent = Intent(fragment.requireContext(), AllProducts::class.java)
                intent.putParcelableArrayListExtra("allCategories", e_.categories)
                intent.putExtra("type", "PRODUCT")
                intent.putExtra("selectedCategoryKeyword", fragment.selectedSlug)
                fragment.startActivity(intent)
            }
        }
    }
}
