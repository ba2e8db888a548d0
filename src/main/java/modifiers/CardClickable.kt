package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes a whole card one tap target, with the standard ripple. */
fun Modifier.cardClickable(onClick: () -> Unit): Modifier = this.clickable(onClick = onClick)
