package theme

import app.design.fonts.AppColors

/** The round add buttons' colour, the app's button colour. */
val buttonBackgroundColor = AppColors.buttonBackground

/** The notes list's floating button colour, the app's button colour. */
val fabBackground = AppColors.buttonBackground
