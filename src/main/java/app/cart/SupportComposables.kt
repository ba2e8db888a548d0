/*
 * Defines text-only composable lambdas for support buttons, using the app's sans font and Material
 * 3 colours but the Material 2 Text composable.
 */
package app.cart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts

object SupportComposables {
    /**
     * The RowScope receiver lets this be passed directly as a Row-based slot such as a button's
     * content; with(colorScheme) resolves onSurface from the theme.
     */
    @JvmStatic
    val noContactSupportButton: @Composable RowScope.() -> Unit = {
        with(MaterialTheme.colorScheme) {
            Text(
                text = "Contact support",
                color = onSurface,
                fontFamily = AppFonts.sansFamily,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline,
                fontSize = 16.sp,
            )
        }
    }
    /**
     * With no receiver, this fits any plain composable slot; it is semibold and not underlined.
     */
    @JvmStatic
    val contactSupportButton: @Composable () -> Unit = {
        Text(
            text = "Additional information",
            color = MaterialTheme.colorScheme.onSurface,
            fontFamily = AppFonts.sansFamily,
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
        )
    }
}
/**
 * This is file-private and separate from the public noContactSupportButton; its fixed white colour
 * ignores the theme.
 */
private val NoContactSupportButton: @Composable RowScope.() -> Unit = {
    Text(
        text = "No, contact support",
        color = Color.White,
        fontFamily = AppFonts.sansFamily,
        fontWeight = FontWeight.Medium,
        modifier =  Modifier.padding(12.dp),
        fontSize = 14.sp,
    )
}
