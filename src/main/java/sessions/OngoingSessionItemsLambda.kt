/*
 * Renders one shop product per lazy list index through ProductView. It passes the activity's
 * analytics, shop view model, fragment manager and shared preferences, and uses the activity title
 * as the order type.
 */
package sessions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.compose.button.ProductView
import com.torvavik.screens.dogGrooming.ui.NoOpBooleanCallback
import com.torvavik.screens.dogGrooming.ui.OngoingSessionActivity
import shop.model.ShopProductsModel

/**
 * Render Items
 */
class OngoingSessionItemsLambda(
    val items: List<ShopProductsModel>,
    val activity: OngoingSessionActivity
) : (LazyItemScope, Int, Composer?, Int) -> Unit {
    /**
     * The EMI callback is a no-op object and the source label is fixed for this screen.
     */
    override fun invoke(
        p1: LazyItemScope,
        index: Int,
        composer: Composer?,
        p4: Int
    ) = ProductView(
        product = items[index],
        analytics = activity.analytics,
        viewModel = activity.shopViewModel,
        orderType = activity.title.toString(),
        source = "Ongoing Session Activity",
        fragmentManager = activity.supportFragmentManager,
        sharedPreferences = activity.sharedPref,
        onEmiButtonClicked = NoOpBooleanCallback,
        composer = composer,
        changed = 0x39180248
    )
}
