/*
 * Text watcher that ignores the before and during callbacks and asks the fragment to recompute its
 * state after every edit, programmatic setText calls included.
 */
package app.reminder.ui

import android.text.Editable
import android.text.TextWatcher

class SimpleTextWatcher(private val owner: CategoryRemindersFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        owner.updateState()
    }
}
