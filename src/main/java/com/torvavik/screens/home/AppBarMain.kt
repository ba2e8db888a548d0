/*
 * Draws a top bar row with a back arrow and a title looked up from a string resource id. The back
 * tap checks the bottom sheet first. While the sheet is visible the tap only hides it, and onBack
 * runs only when the sheet is already hidden.
 */
package com.torvavik.screens.home

import android.app.Activity
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A screen's top bar: back, then the title; a screen with a sheet closes the sheet first on back. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppBarMain(@StringRes title: Int, sheetState: ModalBottomSheetState, scope: CoroutineScope, activity: Activity, onBack: () -> Unit) {
    Row(modifier = Modifier.padding(top = 15.dp, start = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        // hide() suspends, so it is launched in the caller's scope. That tap never calls onBack,
        // so leaving takes a second tap.
        IconButton(onClick = { if (sheetState.isVisible) scope.launch { sheetState.hide() } else onBack() }) {
            Icon(Icons.Default.ArrowBack, contentDescription = "Back")
        }
        Text(stringResource(title), color = MaterialTheme.colorScheme.onSecondaryContainer, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
    }
}
