/*
 * Click handler that passes a WalkingPerksSheetLauncher for the activity to launchOnMain each time
 * it is invoked.
 */
package com.torvavik.screens.shop.landing_page

import app.shop.services.WalkingPerksSheetLauncher
import util.launchOnMain

private class OpenWalkingServicesAction(private val activity: WalkingServicesActivity) : () -> Unit {
    override fun invoke() {
        launchOnMain(WalkingPerksSheetLauncher(activity))
    }
}
