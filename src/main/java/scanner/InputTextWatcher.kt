package scanner

import android.text.Editable
import android.text.TextWatcher
import com.torvavik.screens.home.ui.PostMemoryChallenges

/** Tracks whether the input has text and passes the text on to the post model. */
class InputTextWatcher(private val challenges: PostMemoryChallenges) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // No extra work takes place after mutations.
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        // No prior-state capture is needed.
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // The `!!` throws a NullPointerException if the sequence is null; an empty sequence gives
        // 0.
        val length = sequence?.length!!
        val isActive = length > 0

        // The flag is set before recalculateSubmit runs, so the recalculation sees the new state.
        challenges.flagTwo = isActive
        challenges.updateSubmitState()
        challenges.model.content = sequence.toString()
    }
}
