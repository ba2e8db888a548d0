/*
 * Returns the activity's default ViewModelProvider.Factory, reading it from the activity again
 * each time invoke is called.
 */
package com.torvavik.screens.home.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider4(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
