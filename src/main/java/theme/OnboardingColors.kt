package theme

import androidx.compose.ui.graphics.Color

// Colours of the onboarding screens: light fills behind options and edit badges, dark tints for
// the icons on them, the link blue and the brand orange of the save button.

val LightBackground = Color(0xFFF4F4F4)
val AvatarBadgeColor = Color(0xFFF4F4F4)
val EditBadgeColor = Color(0xFFF4F4F4)
val IconTint = Color(0xFF242424)
val IconTintColor = Color(0xFF242424)
val EditIconTint = Color(0xFF242424)
val LinkColor = Color(0xFF1565C0)
val SaveButtonColor = Color(0xFFEF7123)
