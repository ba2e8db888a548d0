package app.shop.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import j3.b0_2

object BrandTitleComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Read from the current theme on each composition, so the color follows theme changes.
        val color = MaterialTheme.colorScheme.k()
        Text(
            text = "Pawster",
            color = color,
            fontSize = 15.sp,
            fontWeight = b0_2.k,
            fontFamily = AppFonts.sansFamily
        )
    }
}
