/*
 * Stores the chosen option and sets the activity's restored flag for every option except that
 * exact, case-sensitive string.
 */
package com.torvavik.screens.onboarding.ui

import androidx.compose.runtime.MutableState

class IntentChoiceHandler(
    private val activity: IntentGatheringActivity,
    private val chosen: MutableState<String>
) : (String) -> Unit {
    override fun invoke(chosenIntent: String) {
        chosen.value = chosenIntent
        activity.restored = chosenIntent != "Thinking about getting a dog"
    }
}
