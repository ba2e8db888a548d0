/*
 * Treats the keyboard's Done action as a tap on the form's firstField view and consumes it; every
 * other editor action returns false, so default handling still runs.
 */
package app.onboarding.callbacks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.torvavik.screens.onboarding.ui.OnlyPetFormActivity

class OnlyPetFormEditorActionListener constructor(private val activity: OnlyPetFormActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.binding.firstField.performClick()
            return true
        }
        return false
    }
}
