/*
 * Menu click handler shared by two screens: kind picks the branch and fixes which activity owner
 * must be, so a mismatched owner fails its cast with a ClassCastException.
 */
package app.lanvaro

import android.app.AlertDialog
import android.view.MenuItem
import app.di.BaseActivity
import com.cometchat.pro.core.CometChat
import com.torvavik.screens.lanvaro.CommentsActivity
import com.torvavik.screens.chat.NewChatActivity
import app.binding.ReportDialogBinding
import listeners.ReportSubmitListener

// kind 0 opens the report dialog on CommentsActivity, any other kind blocks the chat user of NewChatActivity
class CommentMenuListener(private val owner: BaseActivity, private val kind: Int) : MenuItem.OnMenuItemClickListener {
    /**
     * Both branches return true, so the menu click counts as handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean = when (kind) {
        0 -> {
            val activity = owner as CommentsActivity
            val binding = ReportDialogBinding.inflate(activity.layoutInflater)
            val builder = AlertDialog.Builder(activity).setView(binding.root)
            binding.reportTypeRg.setOnCheckedChangeListener(ReportReasonListener2(activity, binding, 0))
            // The dialog is shown before the text watcher and button listeners are set, since the
            // send and cancel listeners take the returned dialog.
            val dialog = builder.show()
            binding.reportEt.addTextChangedListener(CommentTextWatcher(binding, activity))
            binding.sendReportButton.setOnClickListener(ReportSubmitListener(activity, dialog, 1))
            binding.cancelReport.setOnClickListener(CommentsDismissListenerA(dialog, 0))
            true
        }
        else -> {
            val activity = owner as NewChatActivity
            // blockUsers takes a list, so the single receiver uid goes into a one-element list,
            // and the outcome is reported to the activity's BlockUsersCallback.
            val list = ArrayList<String>()
            list.add(activity.receiverUid)
            CometChat.blockUsers(list, NewChatActivity.BlockUsersCallback(activity))
            true
        }
    }
}
