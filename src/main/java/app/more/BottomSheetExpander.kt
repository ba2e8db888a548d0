/*
 * An OnShowListener that, once the dialog is shown, finds the bottom sheet container inside the
 * owner's BottomSheetDialog and changes its behavior settings.
 */
package app.more

import android.content.DialogInterface
import android.widget.FrameLayout
import com.app.sploot.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Shows the sheet fully expanded, skipping the collapsed state.
class BottomSheetExpander(private val owner: DeleteRecordDialogFragment) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val layout = owner.bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The !! throws if no view with the design_bottom_sheet id is found.
        BottomSheetBehavior.from(layout!!).apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
