package app.home.ui

/** The light scheme under the name that screens import it by. */
val appColorScheme get() = AppColorSchemes.LightColorScheme
