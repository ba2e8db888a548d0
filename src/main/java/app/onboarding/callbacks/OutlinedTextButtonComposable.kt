/*
 * Renders a fixed short label, 14sp semibold sans with 12dp of horizontal padding, in the primary
 * color of the enclosing MaterialTheme, so it follows the theme rather than a fixed app color.
 */
package app.onboarding.callbacks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts

internal object OutlinedTextButtonComposable {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = "\u24d8 T n c",
            modifier = Modifier
                .padding(horizontal = 12.dp),
            color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
            fontSize = 14.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
            fontFamily = AppFonts.sansFamily
        )
    }
}
