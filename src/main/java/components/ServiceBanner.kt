/*
 * Shows a fixed "Explore pet services" prompt as a full-width rounded chip in the chip colours,
 * calling onClick when it is tapped.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import theme.AppColors

/**
 * The banner that points from a product to the app's pet services.
 */
@Composable
fun ServiceBanner(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The caller's modifier is applied first, so it can add outer spacing; clickable sits between
    // background and padding, so taps anywhere on the chip, its 12 dp padding included, reach
    // onClick.
    Text(
        text = "Explore pet services",
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.chipBackground, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(12.dp),
        color = AppColors.chipText,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.fontFamily
    )
}
