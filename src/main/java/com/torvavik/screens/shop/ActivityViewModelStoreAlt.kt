/*
 * Wraps an activity so its ViewModelStore can be fetched later through a no-argument function.
 */
package com.torvavik.screens.shop

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreAlt(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    /**
     * Fetched on every call.
     */
    override fun invoke(): ViewModelStore = this.activity.viewModelStore
}
