package modifiers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/** A full-width top bar with a slight shadow under it. */
fun Modifier.topBarStyle(): Modifier = this.fillMaxWidth().shadow(2.dp)
