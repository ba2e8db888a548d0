package app.shop.ui

import android.Manifest
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import com.torvavik.screens.home.compose.TokenHistoryActivity
import com.torvavik.screens.shop.Cart
import com.torvavik.screens.shop.OrderHistory
import com.torvavik.screens.shop.newShopApiModel.SearchShopActivity

// The taps of the shop header (ShopHeaderItem).

/** The coin chip opens the coins history. */
class CoinsClick(private val fragment: ContentFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), TokenHistoryActivity::class.java))
    }
}

/** The box icon opens the user's orders. */
class MyOrdersClick(private val fragment: ContentFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), OrderHistory::class.java))
    }
}

/** The cart icon with its count badge opens the cart. */
class HeaderButtonClick(private val fragment: ContentFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), Cart::class.java))
    }
}

/** The address row asks for the location, which then picks the sections near it (onResultGranted). */
class AddressRowClick(private val launcher: ManagedActivityResultLauncher<String, Boolean>) : () -> Unit {
    override fun invoke() {
        launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }
}

/** The search card opens the product search. */
class ShopCardClick(private val fragment: ContentFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), SearchShopActivity::class.java))
    }
}
