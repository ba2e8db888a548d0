package theme

import androidx.compose.ui.graphics.Color

// Colours of the support screens: the cyan of active tickets, the border of the support chat's
// bubbles and option chips, the brand orange of its links and send button.

val Cyan = Color(0xFF00ACC1)
val ChatBorderColor = Color(0xFFE0E0E0)
val ActionTextColor = Color(0xFFEF7123)
val SendButtonColor = Color(0xFFEF7123)
