/*
 * Supplies the activity's default ViewModelProvider factory as a zero-argument function, looked up
 * on the activity each time it is invoked rather than captured once.
 */
package com.torvavik.feature_onboarding.presentation.user_details_screen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

internal class UserDetailsFactoryProvider(
    private val activity: ComponentActivity,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
