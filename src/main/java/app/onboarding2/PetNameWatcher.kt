/*
 * Watches the pet name field and refreshes the fragment's progress on every text change, while the
 * before and after callbacks do nothing.
 */
package app.onboarding2

import android.text.Editable
import android.text.TextWatcher
import com.torvavik.screens.onboardingnew.OnboardingDetailsPet

class PetNameWatcher(private val pet: OnboardingDetailsPet) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        pet.updateProgress()
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
