/*
 * Back arrow button for the rewards screen. It delegates the tap to BackToHomeAction, which either
 * opens home or finishes the activity.
 */
package com.torvavik.screens.home.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun RewardsCenterTopBar(activity: RewardsCenterActivity) {
    IconButton(
        onClick = BackToHomeAction(activity)
    ) {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}
