/*
 * Lifecycle callback that reacts only to ON_RESUME. On each resume it starts a new
 * GroomingPriceLoader in a coroutine from launchOnMain, so the shared value is fetched again every
 * time the screen comes back to the foreground.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import shop.model.ShopProductsModel
import app.util3.launchOnMain

private class ResumeLoadObserver(
    private val activity: GroomingServicesActivity,
    private val request: ShopProductsModel,
    private val priceState: MutableState<Int>,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            launchOnMain {
                GroomingPriceLoader(activity, request, priceState).load()
            }
        }
    }
}
