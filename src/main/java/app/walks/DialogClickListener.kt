/*
 * Cancels a scheduled walk when a dialog button is clicked: it closes the alert dialog, asks the
 * fragment's SelfWalkViewModel to cancel by walk id, observes the returned LiveData and then
 * closes the bottom sheet. The which value picks the fragment type and callback: 0 means
 * ResultCodes with SelfWalkCallback, and any other value means PlansFragment with
 * WalkCancelCallback.
 */
package app.walks

import android.app.AlertDialog
import android.view.View
import app.di.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel

class DialogClickListener(
    private val alertDialog: AlertDialog,
    private val target: BaseFragment,
    private val walksResponse: ScheduledWalksResponse,
    private val bottomSheet: BottomSheetDialog,
    private val which: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (which) {
            0 -> {
                // If the target is not the type that which selects, this cast throws
                // ClassCastException.
                val fragment = target as ResultCodes
                alertDialog.dismiss()
                val liveData =
                    (fragment.selfWalkViewModelLazy.value as SelfWalkViewModel).cancelWalk(walksResponse.id)
                // The observer is tied to the view lifecycle, so it stops receiving once the
                // fragment's view is destroyed.
                liveData.observe(fragment.viewLifecycleOwner, SelfWalkObserver(
                    SelfWalkCallback(fragment)
                ))
                bottomSheet.dismiss()
            }

            else -> {
                val fragment = target as PlansFragment
                alertDialog.dismiss()
                val liveData =
                    (fragment.selfWalkViewModelLazy.value as SelfWalkViewModel).cancelWalk(walksResponse.id)
                liveData.observe(fragment.viewLifecycleOwner, PlansObserver(
                    WalkCancelCallback(fragment)
                ))
                bottomSheet.dismiss()
            }
        }
    }
}
