/*
 * Supplies an activity's default view-model creation extras, read from the activity again on each
 * invoke call.
 */
package com.torvavik.screens.home.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider3(private val activity:ComponentActivity):Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }

}
