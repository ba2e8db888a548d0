/*
 * Returns the activity's ViewModelStore when called, reading it afresh each time.
 */
package com.torvavik.screens.shop

import androidx.activity.ComponentActivity

class SecondaryViewModelStoreProducer(private val activity: ComponentActivity) : () -> androidx.lifecycle.ViewModelStore {
    //  Supplies the activity's ViewModelStore.
    override fun invoke(): androidx.lifecycle.ViewModelStore = activity.viewModelStore
}
