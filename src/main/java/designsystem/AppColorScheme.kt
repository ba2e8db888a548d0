package designsystem

import app.home.ui.AppColorSchemes

/** The light scheme that the app's plain white screens (notifications and their settings) use. */
val AppColorScheme = AppColorSchemes.LightColorScheme
