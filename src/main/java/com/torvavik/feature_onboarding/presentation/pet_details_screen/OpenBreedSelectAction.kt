/*
 * Opens the breed selection screen for a result. It drops text-field focus, attaches the breed
 * list to the Intent under "breed_model", and launches through the supplied launcher, whose
 * callback receives the outcome.
 */
package com.torvavik.feature_onboarding.presentation.pet_details_screen

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.ui.focus.FocusManager

private class OpenBreedSelectAction(
    private val focusManager: FocusManager,
    private val activity: PetDetailsActivity,
    private val breeds: List<com.torvavik.screens.onboarding.model.BreedModel>,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus(false)
        // Copying into a concrete ArrayList lets putExtra store the list as a Serializable extra.
        val breedList = ArrayList(breeds)
        val intent = android.content.Intent(activity, com.torvavik.screens.onboarding.ui.BreedSelectActivity::class.java)
        intent.putExtra("breed_model", breedList)
        launcher.launch(intent)
    }
}
