package com.torvavik.screens.home.compose

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the activity's default view-model creation extras when a ViewModelLazy first needs
 * them.
 */
class MoreExtrasProvider (private val activity: ComponentActivity) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    return activity.defaultViewModelCreationExtras
  }
}
