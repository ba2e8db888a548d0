/*
 * Lifecycle callback that acts only on ON_RESUME and ignores every other event. It refreshes the
 * view model when the user check passes and starts a ShopMainViewLoader2 load through launchOnIo.
 * It then builds a JSON query of page 0, limit 20, coordinates and maxDistance 5000, and asks the
 * view model to fetch shops.
 */
package app.shop.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.entity.ProductEntity
import app.util3.launchOnIo
import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject

internal class ShopResumeHandler(
    private val fragment: ContentFragment,
    private val productsState: MutableState<List<ProductEntity>>,
    private val cartCountState: MutableState<Int>
) {
    fun onStateEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val user = fragment.userModel
                // A null user model also passes this check, because null never equals a String.
                if (user?.id != "") {
                    fragment.viewModel.refresh()
                }
                launchOnIo {
                    ShopMainViewLoader2(
                        stateHolder = fragment,
                        productsState = productsState,
                        cartCountState = cartCountState
                    ).load()
                }
                val params = JsonObject()
                params.addProperty("isPopulated", true)
                params.addProperty("page", 0)
                params.addProperty("limit", 20)
                // The device location is used first and the user's saved address coordinates are
                // the fallback; if both are missing, Gson stores JSON null for the key.
                params.addProperty(
                    "lat",
                    fragment.location?.latitude
                        ?: fragment.userModel?.address?.coords?.latitude
                )
                params.addProperty(
                    "long",
                    fragment.location?.longitude
                        ?: fragment.userModel?.address?.coords?.longitude
                )
                params.addProperty("maxDistance", 5000)
                fragment.viewModel.fetchShops(params)
            }
            else -> Unit
        }
    }
}
