/*
 * Reads the activity's default ViewModelProvider.Factory only when invoked, so nothing is fetched
 * when this object is created.
 */
package com.torvavik.screens.shop

import androidx.activity.ComponentActivity

/**
 * Stateless apart from the activity reference, so it can be called any number of times.
 */
class PrimaryViewModelFactoryProducer(private val activity: ComponentActivity) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    //  Supplies the activity's default ViewModel factory.
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
