/*
 * Function object that reads the activity's CreationExtras only when invoked, not when it is
 * constructed.
 */
package com.torvavik.screens.shop

import androidx.activity.ComponentActivity

/**
 * Each call returns whatever extras the activity reports at that moment.
 */
class PrimaryViewModelExtrasProducer(private val activity: ComponentActivity) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    //  Supplies the activity's default creation extras.
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras = activity.defaultViewModelCreationExtras
}
