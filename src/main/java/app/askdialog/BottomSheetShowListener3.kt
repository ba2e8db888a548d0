/*
 * Expands the fragment's bottom sheet dialog fully as soon as it appears, by finding the sheet
 * container and setting its behavior to the expanded state.
 */
package app.askdialog

import android.content.DialogInterface
import android.widget.FrameLayout
import com.app.sploot.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetShowListener3(private val fragment: ShareMemoryFragment) :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        val bottomSheetDialog = fragment.bottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        // With skipCollapsed set, a hideable sheet skips the collapsed state when it is dismissed
        // after expanding.
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
