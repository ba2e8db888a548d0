/*
 * Lazily supplies an activity's default ViewModel creation extras through a no-argument function.
 */
package com.torvavik.screens.shop

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtras(private val activity: ComponentActivity) : Function0<CreationExtras> {
    /**
     * Read from the activity on every call.
     */
    override fun invoke(): CreationExtras = this.activity.defaultViewModelCreationExtras
}
