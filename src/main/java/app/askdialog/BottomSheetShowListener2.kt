/*
 * Opens the poll sheet fully expanded when the dialog is shown, and skips the collapsed state when
 * it is hidden from expanded.
 */
package app.askdialog

import android.content.DialogInterface
import android.widget.FrameLayout
import com.app.sploot.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetShowListener2(private val fragment: AddPollFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // The !! throws if the dialog has no Material sheet container.
        val bottomSheet = fragment.bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
