/*
 * Invoking it passes launchOnMain a GroomingPerksSheetLauncher built from the activity and a null
 * second argument.
 */
package com.torvavik.screens.shop.landing_page

import app.shop.services.GroomingPerksSheetLauncher
import threads.launchOnMain

class GroomingServicesRefreshAction(private val activity: GroomingServicesActivity) : () -> kotlin.Unit  {
    override operator fun invoke() {
        launchOnMain(
           GroomingPerksSheetLauncher(
               activity,
               null
           )
        )
    }
}
