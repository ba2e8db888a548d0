/*
 * Keeps the onboarding screen's isInputFilled flag true while the text holds a non-whitespace
 * character, and asks the screen to update its state on each change.
 */
package app.onboarding.callbacks

import android.text.Editable
import android.text.TextWatcher
import com.torvavik.screens.onboarding.ui.NewUserOnboarding

class OnboardingTextWatcher(private val onboarding: NewUserOnboarding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onboarding.isInputFilled = !s.isNullOrBlank()
        onboarding.updateState()
    }

    override fun afterTextChanged(s: Editable?) {}
}
