/*
 * Revalidates an input layout's field after each text change. If the field is a message validator
 * and rejects the text, its error message is shown; otherwise the error is cleared. The start icon
 * is tinted orange on error and hint-colored otherwise.
 */
package app.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.app.sploot.R
import com.torvavik.custom.SPInputLayout
import androidx.core.content.ContextCompat
import validation.MessageValidator

class InputLayoutTextWatcher(val layout: SPInputLayout, val context: Context): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun afterTextChanged(s: Editable?) {
        // Fields that are not validators never produce an error.
        val messageValidator = layout._field as? MessageValidator
        var errorMessage: String? = null
        if (messageValidator != null && !messageValidator.isValid(s.toString())) {
            errorMessage = messageValidator.errorMessage(context.resources)
        }
        layout.error = errorMessage
        // This error-based tinting is skipped when the layout has no start icon.
        if (layout.startIconDrawable != null) {
            if (layout.error != null) {
                layout.setStartIconTintList(
                    SPInputLayout.createTintList(
                        ContextCompat.getColor(
                            layout.context,
                            R.color.torvavik_orangeColor
                        )
                    ))
            } else {
                layout.setStartIconTintList(
                    SPInputLayout.createTintList(ContextCompat.getColor(layout.context, R.color.hint_color)))
            }
        }
        // Runs after the error check, so non-blank text turns the tint orange even without an
        // error, and it does so regardless of the start icon check above.
        if (!layout._editText.text.isNullOrBlank()) {
            layout.setStartIconTintList(SPInputLayout.createTintList(
                ContextCompat.getColor(
                    context,
                    R.color.torvavik_orangeColor
                )
            ))
        }
    }
}
