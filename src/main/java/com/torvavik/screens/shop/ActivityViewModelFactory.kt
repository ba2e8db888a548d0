/*
 * Wraps an activity so its default ViewModelProvider.Factory can be obtained later through a
 * no-argument function.
 */
package com.torvavik.screens.shop

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactory(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    /**
     * Looked up on each call.
     */
    override fun invoke(): ViewModelProvider.Factory = this.activity.defaultViewModelProviderFactory
}
