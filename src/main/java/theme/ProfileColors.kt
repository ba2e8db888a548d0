package theme

/** The "Show profile >" link of the settings header, the app's link colour. */
val linkTextColor = AppColors.linkText
