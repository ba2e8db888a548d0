package app.design

import androidx.compose.ui.graphics.Color

/** Colours of the walking screens' cards and chips. */
object AppColors {
    val accentColor = Color(0xFFEF7123)
    val primaryColor = Color(0xFF003153)
    val chipBackground = Color(0xFF8D4011)
}
