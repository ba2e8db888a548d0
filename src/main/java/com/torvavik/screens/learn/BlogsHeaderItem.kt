/*
 * Renders the "Blogs" title inside a Row, and it has to be called from a RowScope because the
 * weight modifier exists only there.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import app.design.fonts.AppFonts

@Composable
fun RowScope.BlogsHeaderItem() {
    Text(
        text = "Blogs", modifier = Modifier
            .weight(1f, true)
            .padding(start = 12.dp)
            .padding(top = 10.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 17.sp, fontWeight = FontWeight.Medium, fontFamily = AppFonts.sansFamily
    )
}
