/*
 * Applies an activity result to a breed state holder: when the result is OK and carries a
 * BreedModel under the "selected_breed" extra, that breed replaces the current value.
 */
package com.torvavik.feature_onboarding.presentation.pet_details_screen

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.torvavik.screens.onboarding.model.BreedModel

class BreedResultCallback(private val breed: MutableState<BreedModel?>) :
    (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedBreed = result.data?.getParcelableExtra<BreedModel>("selected_breed")
            // A cancelled result or a missing extra leaves the previous breed untouched.
            if (selectedBreed != null) {
                breed.value = selectedBreed
            }
        }
    }
}
