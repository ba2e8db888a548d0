package com.torvavik.screens.home.compose

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default view-model factory, used by ViewModelLazy to build the game view
 * model.
 */
class GameFactoryProvider (private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
  }
}
