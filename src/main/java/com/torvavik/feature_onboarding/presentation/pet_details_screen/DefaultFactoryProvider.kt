/*
 * Supplies the activity's default ViewModelProvider.Factory as a zero-argument function, reading
 * it from the activity on each call.
 */
package com.torvavik.feature_onboarding.presentation.pet_details_screen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: ComponentActivity) :
    kotlin.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
