/*
 * Validates the name field as the user types: an empty field shows an inline error, and any other
 * text clears it. Only onTextChanged acts, and the other two callbacks are empty.
 */
package app.userprofile.handlers

import android.text.Editable
import android.text.TextWatcher
import com.torvavik.screens.userprofile.ui.UserEditProfileActivity

class NameTextWatcher(private val activity: UserEditProfileActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.isNullOrEmpty()) {
            activity.binding.nameEt.error = "Name cannot be empty"
        } else {
            activity.binding.nameEt.error = null
        }
    }
}
