/*
 * Re-evaluates the pet form's submit button on every text change in a watched field, while the
 * before and after callbacks do nothing.
 */
package app.onboarding.callbacks

import android.text.Editable
import android.text.TextWatcher
import com.torvavik.screens.onboarding.ui.OnlyPetFormActivity

class OnlyPetFormTextWatcher(private val activity: OnlyPetFormActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.updateSubmitButton()
    }
}
