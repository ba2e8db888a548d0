package app.home.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BoxScope.HealthRecordButtonBarContent() {
    Icon(
        m1.a_2.a(),
        contentDescription = "Create health record",
        modifier = Modifier.size(25.dp).align(Alignment.Center),
        tint = i2.z_2.g_3,
    )
}
