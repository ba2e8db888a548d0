/*
 * Renders one grooming service entry in a lazy list, taking its title and content from the current
 * landing-page state by index and handing them to GetGroomingServicesRule with the app and a fixed
 * page name.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.compose.GetGroomingServicesRule
import shop.model.GroomingLandingPage

class GroomingServiceItem(private val activity: GroomingServicesActivity, private val state: MutableState<GroomingLandingPage>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Separator between consecutive services, not above the first one
        if (index != 0) {
            Divider()
        }
        // index must be below services.size, or the lookup throws.
        GetGroomingServicesRule(
            content = state.value.services[index].content,
            title = state.value.services[index].title,
            app = activity.getApp(),
            pageName = "service landing page")
    }
}
