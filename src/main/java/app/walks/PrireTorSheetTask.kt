package app.walks

import app.priretor.PrireTorBottomSheet
import com.torvavik.screens.dogWalking.MapsActivity

class PrireTorSheetTask(
    val activity: MapsActivity
) {

    // Adds the partner safety bottom sheet to the activity without a container view
    fun run() {
        val transaction = androidx.fragment.app.a_2(activity.supportFragmentManager)
        // Each run builds a new sheet instance under the fixed tag "showPrireTorBottomSheet".
        transaction.e(
            0,
            PrireTorBottomSheet(),
            "showPrireTorBottomSheet",
            1
        )
        transaction.d()
    }
}
