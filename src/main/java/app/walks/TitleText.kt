/*
 * Holds a fixed title string and exposes a composable that draws it as 20sp medium-weight text in
 * the theme's onBackground color and the app font.
 */
package app.walks

import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.AppFontFamily

class TitleText(private val title: String) {

    val content: @Composable () -> Unit = {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFontFamily
        )
    }
}
