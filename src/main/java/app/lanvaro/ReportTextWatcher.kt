/*
 * Text watcher for the block dialog's reason field: each edit enables the submit button only while
 * text is present and copies the text into the activity's reasonText.
 */
package app.lanvaro

import android.text.Editable
import android.text.TextWatcher
import com.torvavik.screens.lanvaro.CommentsActivity
import app.binding.BlockDialogBinding

class ReportTextWatcher(private val binding: BlockDialogBinding, private val activity: CommentsActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.submitButton.isEnabled = s?.isNotEmpty()!!
        activity.reasonText = s.toString()
    }
    override fun afterTextChanged(s: Editable?) {}
}
