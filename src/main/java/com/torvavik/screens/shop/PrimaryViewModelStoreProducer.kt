/*
 * Looks up the activity's ViewModelStore on each call instead of capturing it once.
 */
package com.torvavik.screens.shop

import androidx.activity.ComponentActivity

class PrimaryViewModelStoreProducer(private val activity: ComponentActivity) : () -> androidx.lifecycle.ViewModelStore {
    //  Supplies the activity's ViewModelStore.
    override fun invoke(): androidx.lifecycle.ViewModelStore = activity.viewModelStore
}
