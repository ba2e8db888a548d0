package app.theme

/** The complete-profile screen's accent (icons and titles), the app's brand orange. */
val accentColor = theme.AppColors.accent
