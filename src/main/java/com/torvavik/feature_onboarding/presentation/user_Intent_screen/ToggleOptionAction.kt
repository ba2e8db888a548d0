/*
 * Callback that calls the activity's vibrate, then toggles one option in the shared selection
 * list.
 */
package com.torvavik.feature_onboarding.presentation.user_Intent_screen

import androidx.compose.runtime.MutableState

class ToggleOptionAction(
    private val activity: UserIntentActivity,
    private val option: String,
    private val selectedOptions: MutableState<List<String>>,
) : Function0<kotlin.Unit> {
    override fun invoke() {
        activity.vibrate(50)
        // A new list is assigned, so observers see a change. Toggling B in [A, B] gives [A], and
        // toggling C gives [A, B, C].
        selectedOptions.value = if (option in selectedOptions.value) selectedOptions.value - option else selectedOptions.value + option
    }
}
