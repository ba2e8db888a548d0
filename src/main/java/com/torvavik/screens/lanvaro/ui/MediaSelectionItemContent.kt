/*
 * Starts LoadPostMediaCoroutine when this grid item enters composition; because the key is Unit,
 * recomposition does not restart it.
 */
package com.torvavik.screens.lanvaro.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun LazyGridItemScope.MediaSelectionItemContent(activity: PostMediaSelectionActivity): Unit {
    LaunchedEffect(Unit, LoadPostMediaCoroutine(activity))
    return
}
