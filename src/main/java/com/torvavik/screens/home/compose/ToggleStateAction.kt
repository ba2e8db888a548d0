package com.torvavik.screens.home.compose

import androidx.compose.runtime.MutableState

/**
 * Each call flips the expanded flag; the isShopProduct argument is never read.
 */
class ToggleStateAction(private val expandedState: MutableState<Boolean>) : (Boolean) -> Unit {
  override fun invoke(isShopProduct: Boolean) {
    expandedState.value = !expandedState.value
  }
}
