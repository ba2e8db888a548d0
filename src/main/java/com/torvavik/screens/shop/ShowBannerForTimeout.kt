package com.torvavik.screens.shop

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.showBannerForTimeout(shouldShow: MutableState<Boolean>, visible: MutableState<Boolean>) {
    //  When the flag is set, shows the banner for 1.8 seconds.
    if (!Cart.isFlagSet(shouldShow)) return
    visible.value = true
    // The delay is 1.8 seconds. If the scope is cancelled during it, visible stays true.
    delay(1_800)
    visible.value = false
}
