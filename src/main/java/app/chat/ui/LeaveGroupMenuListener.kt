/*
 * Handles a menu item click by showing a confirmation dialog inflated from the default dialog
 * layout, with the group details screen as its context.
 */
package app.chat.ui

import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import app.binding.DefaultDialogBinding
import app.util3.debounceClick
import com.torvavik.screens.chat.NewGroupDetails

class LeaveGroupMenuListener(val groupDetails: NewGroupDetails) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val dialogBinding: DefaultDialogBinding = DefaultDialogBinding.inflate(groupDetails.layoutInflater)
        val builder = AlertDialog.Builder(groupDetails).setView(dialogBinding.root)
        // The layout's views take roles that differ from their names: messageView holds the Leave
        // text, titleView the Cancel text, negativeView the title and positiveView the question.
        val negativeBtnText = dialogBinding.messageView
        negativeBtnText.text = "Leave"
        val noBtnTxt = dialogBinding.titleView
        noBtnTxt.text = "Cancel"
        dialogBinding.negativeView.text = "Leave Group"
        dialogBinding.positiveView.text = "Are you sure you want to leave this group?"
        val defaultDialog: AlertDialog = builder.show()
        // Cancel dismisses the dialog that was returned by show().
        noBtnTxt.debounceClick {
            defaultDialog.dismiss()
        }

        negativeBtnText.debounceClick {
        }
        // Returning true marks the click as consumed.
        return true
    }
}
