/*
 * Opens the walking perks bottom sheet on the activity's fragment manager whenever show is called.
 */
package app.shop.services

import app.grooming.PerksBottomSheet
import com.torvavik.screens.shop.landing_page.WalkingServicesActivity

class WalkingPerksSheetLauncher(private val activity: WalkingServicesActivity) {
    fun show() {
        val manager = activity.supportFragmentManager
        // Each call commits a new sheet under this fixed tag.
        manager.beginTransaction().add(PerksBottomSheet(), "walkingPerksBottomSheet").commit()
    }
}
