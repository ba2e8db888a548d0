/*
 * Draws one bookable time as a centred, bordered text chip. The epoch-millisecond time is
 * formatted by sTimeFormatter. isSelected picks the border and fill colours, and isEnabled picks
 * the text colour and whether taps reach onClick.
 */
package chips

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.util4.sTimeFormatter
import java.util.Date

/**
 * One bookable time, shown as "hh:mm aa" in the device zone. A selected chip is filled with the
 * accent colour; a disabled one is greyed out and ignores taps.
 */
@Composable
fun TimeSlotChip(time: Long, isSelected: Boolean, isEnabled: Boolean, onClick: () -> Unit) {
    // The same shape goes to both border and background so that the fill follows the rounded
    // corners.
    val shape = RoundedCornerShape(8.dp)
    // Modifier order matters here. The first 4 dp padding lies outside the border and the tap
    // area. The 10 dp vertical padding comes after clickable, so it lies inside both and taps on
    // it count.
    Text(
        text = sTimeFormatter.format(Date(time)),
        modifier = Modifier
            .padding(4.dp)
            .fillMaxWidth()
            .border(1.dp, if (isSelected) AppColors.accent else AppColors.borderColor, shape)
            .background(if (isSelected) AppColors.chipBackground else AppColors.background, shape)
            .clickable(enabled = isEnabled, onClick = onClick)
            .padding(vertical = 10.dp),
        color = if (isEnabled) AppColors.bodyText else AppColors.buttonDisabled,
        fontSize = 14.sp,
        fontFamily = AppFonts.sansFamily,
        textAlign = TextAlign.Center
    )
}
