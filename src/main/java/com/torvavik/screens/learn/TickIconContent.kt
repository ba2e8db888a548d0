/*
 * Draws a 20dp tick-circle icon, inset 10dp vertically and 12dp at the start, whose tint follows a
 * shared colour state.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.app.sploot.R

class TickIconContent(
    private val state: MutableState<Color>,
) {
    @Composable
    operator fun invoke() {
        // Reading state.value during composition means a colour assigned elsewhere recomposes this
        // icon with the new tint; the empty content description gives it no spoken label.
        Icon(
            modifier = Modifier.Companion
                .padding(vertical = 10.dp)
                .padding(start = 12.dp)
                .size(20.dp),
            painter = painterResource(R.drawable.tick_circle_svg),
            contentDescription = "",
            tint = state.value,
        )
    }
}
