package app.shop.services

import app.grooming.GroomingInfoSheet
import com.torvavik.screens.shop.landing_page.GroomingServicesActivity

/**
 * Shows the bottom sheet explaining why to choose our groomers.
 */
class GroomingWhySheetLauncher(private val activity: GroomingServicesActivity) {
    fun show() {
        val manager = activity.supportFragmentManager
        // commit() only schedules the transaction, so the sheet appears after this method returns.
        manager.beginTransaction().add(GroomingInfoSheet(), "whyOurGroomersBottomSheet").commit()
    }
}
