/*
 * Returns the activity's ViewModelStore on each invoke, so view models created with it are scoped
 * to that activity.
 */
package com.torvavik.screens.home.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity:ComponentActivity):Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
