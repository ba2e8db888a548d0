/*
 * Opens a bottom sheet with one scheduled walk's details. The walk is passed to the sheet as a
 * parcelable argument, and the dismiss callback is built from the shared id list and this walk.
 * The allow callback recreates the activity.
 */
package app.walks

import android.os.Bundle
import app.walking.ui.WalkBottomSheetFragment
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.screens.dogWalking.WalksTabActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import kotlin.jvm.internal.Ref

class ShowWalkDetailsAction(
    private val activity: WalksTabActivity,
    private val idsRef: Ref.ObjectRef<SnapshotStateList<String>>,
    private val response: ScheduledWalksResponse?
) : () -> Unit {
    override fun invoke() {
        val bottomSheetFragment = WalkBottomSheetFragment()
        bottomSheetFragment.dismissCallback = CollectWalkIdLambda(idsRef, response)
        bottomSheetFragment.allowCallback = RecreateActivityAction(activity)
        val bundle = Bundle()
        bundle.putParcelable("walksData", response)
        bottomSheetFragment.arguments = bundle
        val supportFragmentManager = activity.supportFragmentManager
        val beginTransaction = supportFragmentManager.beginTransaction()
        // The sheet is added by tag with no container view, and the commit runs asynchronously on
        // the fragment manager.
        beginTransaction.add(bottomSheetFragment, "walkDetailsBottomSheet")
        beginTransaction.commit()
    }
}
