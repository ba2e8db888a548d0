/*
 * Lifecycle callback that reacts to ON_RESUME only and ignores every other event. On resume it
 * calls launchOnMain, which runs the activity's refreshMainView with the trending products and
 * saved count states so that call can write into them.
 */
package app.shop.search

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.entity.ProductEntity
import app.util3.launchOnMain
import com.torvavik.screens.shop.newShopApiModel.SearchShopActivity

internal class OnResumeEffect(
    private val activity: SearchShopActivity,
    private val trendingProducts: MutableState<List<ProductEntity>>,
    private val savedProducts: MutableState<Int>,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            launchOnMain {
                activity.refreshMainView(trendingProducts, savedProducts)
            }
        }
    }
}
