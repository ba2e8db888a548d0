/*
 * Hands out the activity's ViewModelStore through a zero-argument function, looking it up on every
 * invocation.
 */
package com.torvavik.feature_onboarding.presentation.pet_details_screen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
