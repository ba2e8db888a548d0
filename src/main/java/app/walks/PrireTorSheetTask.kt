package app.walks

import app.priretor.PrireTorBottomSheet
import com.torvavik.screens.dogWalking.MapsActivity

class PrireTorSheetTask(
    val activity: MapsActivity
) {

    // Adds the partner safety bottom sheet to the activity without a container view
    fun run() {
        val transaction = activity.supportFragmentManager.beginTransaction()
        // Each run builds a new sheet instance under the fixed tag "showPrireTorBottomSheet".
        transaction.add(
            PrireTorBottomSheet(),
            "showPrireTorBottomSheet"
        )
        transaction.commit()
    }
}
