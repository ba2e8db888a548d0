package app.shop.ui

import android.content.Intent
import com.torvavik.screens.business.BusinessListingActivity
import com.torvavik.screens.business.dataModel.BusinessListing
import com.torvavik.screens.shop.AllProducts

/** The "View Listing" button of a listing's card: opens the listing (BusinessListingActivity, extra "blData"). */
class ViewListingClickAction(private val listing: BusinessListing, private val products: AllProducts) : () -> Unit {
    override fun invoke() {
        products.startActivity(Intent(products, BusinessListingActivity::class.java).putExtra("blData", listing))
    }
}
