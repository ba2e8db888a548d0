/*
 * Draws a one-line header for a lazy list item, with a back group on the left and two icon buttons
 * at the right edge. The back group's row, its arrow icon button and its label each call
 * data.finish(), so a tap anywhere on that group triggers it. Content descriptions are null for
 * all three icons.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import theme.appFontFamily

@Composable
fun LazyItemScope.OrderHistoryItemContent(data: OrderHistoryDetails) {
    // Vertical centering keeps the 17 sp label in line with the icon buttons around it.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Back button and label
        Row(
            modifier = Modifier.clickable { data.finish() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = { data.finish() }) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            }
            // The label carries its own clickable as well, so tapping the text also calls
            // finish().
            Text(
                text = "Back",
                modifier = Modifier.clickable { data.finish() },
                color = i2.z_2.e,
                fontSize = 17.sp,
                fontFamily = appFontFamily
            )
        }
        // weight(1f) gives the spacer all leftover width in the row, which pushes the Info and
        // Call buttons to the end.
        Spacer(Modifier.weight(1f))
        IconButton(
            onClick = { },
            modifier = androidx.compose.foundation.layout.e_2.h(Modifier, 0f, 0f, 3)
        ) {
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = null
            )
        }
        IconButton(
            onClick = { },
            modifier = androidx.compose.foundation.layout.e_2.h(Modifier, 0f, 0f, 3)
        ) {
            Icon(
                imageVector = Icons.Filled.Call,
                contentDescription = null
            )
        }
    }
}
