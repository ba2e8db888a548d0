package app.shop.services

import app.grooming.WhyWalkersSheet
import com.torvavik.screens.shop.landing_page.WalkingServicesActivity

/**
 * Shows the bottom sheet explaining why to choose our walkers.
 */
class WalkingWhySheetLauncher(private val activity: WalkingServicesActivity) {
    fun show() {
        val manager = activity.supportFragmentManager
        // commit() throws if the activity has already saved its state, so call this only while it
        // is active.
        manager.beginTransaction().add(WhyWalkersSheet(), "whyOurWalkersBottomSheet").commit()
    }
}
