package theme

import androidx.compose.ui.graphics.Color

/** The small triangle that points from a walks tooltip card at what it explains; the card is white. */
val pointerColor = Color.White
