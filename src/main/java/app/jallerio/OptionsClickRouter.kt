package app.jallerio

import android.view.KeyEvent
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import app.binding.DefaultDialogBinding
import app.util3.debounceClick
import com.torvavik.screens.chat.GroupDetails
import com.torvavik.screens.chat.LeaveGroupClickListener

/**
 * The options button of the screens that share it. kind picks the screen, and target must be of
 * that type or the cast throws ClassCastException.
 */
class OptionsClickRouter(private val target: KeyEvent.Callback, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> {
                target as GroupDetails
                // One option, leaving the group, asked again in a dialog before it is done.
                val menu = PopupMenu(target, v ?: target.binding.groupOptions)
                menu.menu.add("Leave Group").setOnMenuItemClickListener {
                    val dialogBinding = DefaultDialogBinding.inflate(target.layoutInflater)
                    dialogBinding.messageView.text = "Leave"
                    dialogBinding.titleView.text = "Cancel"
                    dialogBinding.negativeView.text = "Leave Group"
                    dialogBinding.positiveView.text = "Are you sure you want to leave this group?"
                    val dialog = AlertDialog.Builder(target).setView(dialogBinding.root).show()
                    dialogBinding.titleView.debounceClick { dialog.dismiss() }
                    dialogBinding.messageView.debounceClick(LeaveGroupClickListener(target, dialog))
                    true
                }
                menu.show()
            }
        }
    }
}
