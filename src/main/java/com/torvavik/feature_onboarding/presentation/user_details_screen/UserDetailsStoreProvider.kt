/*
 * Supplies the activity's ViewModelStore as a zero-argument function, so ViewModels resolved
 * through it are kept in that activity's store.
 */
package com.torvavik.feature_onboarding.presentation.user_details_screen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

internal class UserDetailsStoreProvider(
    private val activity: ComponentActivity,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
