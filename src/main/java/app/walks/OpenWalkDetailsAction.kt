/*
 * Opens the walk details bottom sheet for one scheduled walk. The sheet's dismiss callback is
 * AddWalkIdAction with the shared list holder and the walk, its allow callback recreates the
 * activity, and the walk is passed in as the "walksData" argument.
 */
package app.walks

import android.os.Bundle
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.walking.ui.WalkBottomSheetFragment
import com.torvavik.screens.dogWalking.WalksTabActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import kotlin.jvm.internal.Ref

class OpenWalkDetailsAction(
    private val activity: WalksTabActivity,
    private val resultHolder: Ref.ObjectRef<SnapshotStateList<String>>,
    private val scheduledWalks: ScheduledWalksResponse
) : Function0<Unit> {
    override fun invoke() {
        val bottomSheet = WalkBottomSheetFragment()
        val walksData = scheduledWalks
        bottomSheet.dismissCallback = AddWalkIdAction(resultHolder, walksData)
        bottomSheet.allowCallback = RecreateActivityAction2(activity)
        val args = Bundle()
        args.putParcelable("walksData", walksData)
        bottomSheet.arguments = args
        // Container id 0 places the fragment in no view container, and commit runs the add
        // asynchronously.
        activity.supportFragmentManager.beginTransaction()
            .add(0, bottomSheet, "walkDetailsBottomSheet").commit()
    }
}
