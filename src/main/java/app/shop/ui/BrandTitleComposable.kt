/*
 * Shows the fixed brand-name text in the onSurfaceVariant color at 15sp, weight 400, in the app
 * sans font. ShopComposables2 wraps this singleton no-argument composable in a reusable composable
 * lambda.
 */
package app.shop.ui

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts

object BrandTitleComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val color = MaterialTheme.colorScheme.onSurfaceVariant
        Text(
            text = "Pawster",
            color = color,
            fontSize = 15.sp,
            fontWeight = FontWeight.W400,
            fontFamily = AppFonts.sansFamily
        )
    }
}
