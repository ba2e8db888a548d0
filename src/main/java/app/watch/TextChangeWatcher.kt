/*
 * Logs a "text_changed" event through EventLogger on each change to the watched text, and does
 * nothing before or after the change.
 */
package app.watch

import android.text.Editable
import android.text.TextWatcher
import app.logging.EventLogger

class TextChangeWatcher(private val listener: EventLogger) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        listener.log(true, "text_changed")
    }

    override fun afterTextChanged(s: Editable) {}
}
