/*
 * Holds a reusable back-arrow icon slot drawn from a drawable resource with 20 dp padding, tinted
 * with the theme's onSurface color so it follows the current color scheme.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R

object BackIconSlots {
    val BackIconSlot: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.back_retro),
            contentDescription = "Back icon",
            modifier = Modifier.padding(20.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
