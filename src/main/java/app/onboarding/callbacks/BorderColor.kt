package app.onboarding.callbacks

import androidx.compose.ui.graphics.Color

/** The outline colour that LabeledButton draws as a 1dp border when one is passed. */
class BorderColor(val color: Color)
