/*
 * Handles a menu click by showing a dialog built from DefaultDialogBinding over the comments
 * activity, then passing the shown dialog to DialogDismissListener on the title and, with the
 * activity, to ShowDialogActionListener on the positive view.
 */
package app.lanvaro

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.MenuItem
import com.torvavik.screens.lanvaro.CommentsActivity
import app.binding.DefaultDialogBinding

class ShowDialogMenuListener(private val activity: CommentsActivity) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val binding = DefaultDialogBinding.inflate(LayoutInflater.from(activity))
        // Shown first because both listeners need the returned dialog.
        val dialog = AlertDialog.Builder(activity).setView(binding.root).show()
        binding.titleView.setOnClickListener(DialogDismissListener(dialog, 0))
        binding.positiveView.setOnClickListener(ShowDialogActionListener(dialog, activity, 0))
        // Returning true marks the menu click as handled.
        return true
    }
}
