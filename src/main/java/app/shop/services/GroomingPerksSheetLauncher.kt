/*
 * Opens the grooming perks bottom sheet on the activity's fragment manager whenever show is
 * called, once per call.
 */
package app.shop.services

import app.grooming.GroomingPerksBottomSheet
import com.torvavik.screens.shop.landing_page.GroomingServicesActivity

class GroomingPerksSheetLauncher(private val activity: GroomingServicesActivity) {
    fun show() {
        val manager = activity.supportFragmentManager
        // The sheet is added under a fixed tag, so calling show again adds a second sheet with the
        // same tag.
        manager.beginTransaction().add(GroomingPerksBottomSheet(), "groomingPerksBottomSheet").commit()
    }
}
