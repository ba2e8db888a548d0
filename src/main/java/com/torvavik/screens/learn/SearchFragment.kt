/*
 * Holds a composable lambda that draws the back drawable as a 20 dp icon tinted with onSurface. It
 * must be invoked from inside a composition.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import com.app.sploot.R

val backIcon = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.back_retro),
        contentDescription = "Back icon",
        modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.onSurface
    )
}
