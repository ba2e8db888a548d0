package app.theme

import androidx.compose.ui.graphics.Color

/** Tint of an order's status icon once the order is delivered. */
val DeliveredStatusColor = Color(0xFF2E7D32)

/** Text on the primary colour in the light scheme: the selected city chip of the walking landing page. */
val md_theme_light_onPrimary = Color(0xFFFFFFFF)
