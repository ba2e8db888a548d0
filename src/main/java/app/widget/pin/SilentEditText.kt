package app.widget.pin

import android.content.Context
import android.text.InputType
import androidx.appcompat.widget.AppCompatEditText
import com.app.sploot.R

/**
 * silent Edit Text used to take the user input and convert it ito the pin view to display it in
 * the pin view.
 */
class SilentEditText(context: Context) : AppCompatEditText(context) {
    /**
     * Transparent text and no cursor keep the field invisible. The numeric input type asks for a
     * digits keyboard.
     */
    init {
        isCursorVisible = false
        setTextColor(context.resources.getColor(R.color.transparent))
        setBackgroundDrawable(null)
        inputType = InputType.TYPE_CLASS_NUMBER
        setSelectAllOnFocus(false)
        setTextIsSelectable(false)
    }

    /**
     * Any caret move or selection is pushed back to the end, so typing and deleting always act on
     * the last digit. The setSelection call re-enters this method and takes the else branch.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val text = text

        if (text != null && (selStart != text.length || selEnd != text.length)) {
            setSelection(text.length, text.length)
        } else {
            super.onSelectionChanged(selStart, selEnd)
        }
    }
}
