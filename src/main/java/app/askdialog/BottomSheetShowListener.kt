/*
 * When the dialog appears, finds the Material sheet container inside the fragment's dialog and
 * forces it fully expanded. Skipping the collapsed state means that dragging it down hides it.
 */
package app.askdialog

import android.content.DialogInterface
import android.widget.FrameLayout
import com.app.sploot.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetShowListener(private val fragment: AskQuestionFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val sheetDialog = fragment.bottomSheetDialog
        val bottomSheet = sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The !! throws if the dialog has no design_bottom_sheet view.
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
        bottomSheetBehavior.setSkipCollapsed(true)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
