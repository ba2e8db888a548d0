package app.lanvaro

import android.text.Editable
import android.text.TextWatcher
import com.torvavik.screens.lanvaro.CommentsActivity
import app.binding.ReportDialogBinding

/**
 * Enables the binding's send button once text has been typed and
 * stores the text on the activity.
 */
internal class CommentTextWatcher(
    private val binding: ReportDialogBinding,
    private val activity: CommentsActivity,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // intentionally empty
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
        // intentionally empty
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // The button is enabled only while the field holds at least one character.
        binding.sendReportButton.isEnabled = s?.isNotEmpty()!!
        // Stored on every change, so the activity holds the latest text, including an empty one.
        activity.typedText = s.toString()
    }
}
