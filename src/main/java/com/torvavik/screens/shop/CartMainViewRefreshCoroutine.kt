package com.torvavik.screens.shop

import app.compose.layout.x5_2
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that toggles the given state: calls c() while d() reports true, e() otherwise.
 */
internal fun CartMainViewRefreshCoroutine(listState: x5_2): suspend CoroutineScope.() -> Unit = {
    if (listState.d()) {
        // The branch is chosen from d() when the coroutine runs, not when built.
        listState.c()
    } else {
        listState.e()
    }
}
