/*
 * Keeps a single composable instance that paints the back_retro drawable as an Icon with 20 dp
 * padding, tinted by the theme's onSurface color, for reuse wherever a back icon is needed.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R

object ReelsBackIconHolder {
    val backIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.back_retro),
            contentDescription = "Back icon", modifier = Modifier.padding(20.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
