package extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/** A top bar's modifier: a shadow of [elevation] dp below it. */
fun Modifier.topBarModifier(elevation: Int): Modifier = this.shadow(elevation.dp)
