/*
 * Copies each emitted GroomingLandingPage into the given MutableState, so Compose code reading
 * that state sees the new page.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import shop.model.GroomingLandingPage

class ShopStateObserver(
    private val stateHolder: MutableState<GroomingLandingPage>
) : Observer<GroomingLandingPage> {

    override fun onChanged(it: GroomingLandingPage) {
        stateHolder.value = it
    }
}
