/*
 * Hands out the activity's default ViewModelProvider.Factory, reading the property again on every
 * call instead of keeping a copy.
 */
package com.torvavik.screens.learn

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactory(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
