/*
 * Draws a white 25 dp plus icon centred in the surrounding box, labelled "Create health record"
 * for accessibility.
 */
package app.home.ui

import androidx.compose.material.icons.filled.Add

import androidx.compose.material.icons.Icons

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * It is declared on BoxScope so align can centre the icon. It can only be called inside a Box
 * content block.
 */
@Composable
fun BoxScope.HealthRecordButtonBarContent() {
    Icon(
        Icons.Filled.Add,
        contentDescription = "Create health record",
        modifier = Modifier.size(25.dp).align(Alignment.Center),
        tint = Color.White,
    )
}
