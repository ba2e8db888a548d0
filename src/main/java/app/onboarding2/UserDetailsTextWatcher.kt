/*
 * Tracks the name field on the user details screen. On each change it records whether the text is
 * non-blank, then notifies the screen and refreshes the next button, in that order so both calls
 * see the new flag.
 */
package app.onboarding2

import android.text.Editable
import android.text.TextWatcher
import com.torvavik.screens.onboardingnew.OnboardingUserDetails

class UserDetailsTextWatcher(private val details: OnboardingUserDetails) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val screen = details
        screen.isNameEntered = !s.isNullOrBlank()
        screen.onNameChanged()
        screen.updateNextButton()
    }

    override fun afterTextChanged(editable: Editable?) = Unit
}
