/*
 * Handles a menu click by inflating the block dialog, showing it over the comments activity and
 * wiring its radio group, reason field, submit button and title to listeners.
 */
package app.lanvaro

import android.app.AlertDialog
import android.view.MenuItem
import com.torvavik.screens.lanvaro.CommentsActivity
import app.binding.BlockDialogBinding

class BlockMenuListener(private val activity: CommentsActivity) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val binding = BlockDialogBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog.Builder(activity).setView(binding.root)
        binding.optionGroup.setOnCheckedChangeListener(ReportReasonListener(binding, activity))
        // show() runs before the submit and title listeners are attached because they take the
        // AlertDialog it returns; the radio listener needs only the binding and activity.
        val alertDialog = dialog.show()
        binding.reasonInput.addTextChangedListener(ReportTextWatcher(binding, activity))
        binding.submitButton.setOnClickListener(MultiActionClickListener(activity, alertDialog, 0))
        binding.titleText.setOnClickListener(CommentsDismissListenerB(alertDialog, 0))
        return true
    }
}
