/*
 * Supplies the activity's default ViewModel creation extras as a zero-argument function, reading
 * them from the activity on each call.
 */
package com.torvavik.feature_onboarding.presentation.pet_details_screen

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val activity: ComponentActivity) :
    kotlin.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
