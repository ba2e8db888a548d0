/*
 * Supplies the activity's default ViewModel creation extras as a zero-argument function, read from
 * the activity each time it is invoked.
 */
package com.torvavik.feature_onboarding.presentation.user_details_screen

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class UserDetailsExtrasProvider(
    private val activity: ComponentActivity,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke() = activity.defaultViewModelCreationExtras
}
