package com.torvavik.screens.learn

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R

/**
 * Holds a reusable composable that draws the close-circle icon.
 */
object LearnIconComposables {
    /**
     * It is stored once in an object, so every caller shares the same lambda instance. The tint
     * follows the theme's onSurface color, and the 26.dp padding enlarges the space around the
     * icon. Screen readers announce its "Back icon" description.
     */
    val closeIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_circle),
            contentDescription = "Back icon",
            modifier = Modifier.padding(26.dp),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}
