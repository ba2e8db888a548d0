/*
 * Supplies a composable that draws the back drawable as a 20 dp icon tinted with the theme's
 * onSecondaryContainer color.
 */
package app.home.ui

import androidx.compose.foundation.layout.size

import androidx.compose.material3.MaterialTheme

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R

/**
 * Takes no parameters, so callers pass the lambda itself wherever a composable slot is expected.
 */
val BackIconButtonComposable: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.back_retro),
        contentDescription = "Back icon",
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.onSecondaryContainer
    )
}
