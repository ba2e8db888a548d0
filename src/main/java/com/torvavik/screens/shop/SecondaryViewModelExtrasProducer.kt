/*
 * Defers reading the activity's default CreationExtras until this function object is called.
 */
package com.torvavik.screens.shop

import androidx.activity.ComponentActivity

/**
 * Holds only the activity reference, so repeated calls each read the activity again.
 */
class SecondaryViewModelExtrasProducer(private val activity: ComponentActivity) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    //  Supplies the activity's default creation extras.
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras = activity.defaultViewModelCreationExtras
}
