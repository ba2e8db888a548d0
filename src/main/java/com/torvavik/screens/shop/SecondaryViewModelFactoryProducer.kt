/*
 * Fetches the activity's default ViewModelProvider.Factory lazily, at call time rather than at
 * construction.
 */
package com.torvavik.screens.shop

import androidx.activity.ComponentActivity

/**
 * No caching: every invocation asks the activity again and returns what it reports.
 */
class SecondaryViewModelFactoryProducer(private val activity: ComponentActivity) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    //  Supplies the activity's default ViewModel factory.
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
