/*
 * Draws one schedule day as a tappable card. The caller owns which day is selected, passes it in
 * as isSelected, and learns of taps through onClick, which receives the same schedule object.
 */
package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AccentColor
import app.design.fonts.AppFonts
import com.torvavik.screens.dogWalking.db.TrialScheduleResponse

/** The day cards of a trial's or a session's schedule: weekday, date and month; the chosen day is filled. */
object TrialScheduleCard {
    /**
     * The invoke operator lets callers write TrialScheduleCard(schedule, isSelected, onClick) as
     * if it were a function; the card keeps no state of its own.
     */
    @Composable
    operator fun invoke(
        schedule: TrialScheduleResponse,
        isSelected: Boolean,
        onClick: (TrialScheduleResponse) -> Unit
    ) {
        // White only on the accent fill of a selected card; otherwise the theme's onBackground.
        val textColor = if (isSelected) Color.White else MaterialTheme.colorScheme.onBackground
        // Modifier order sets the layout: the outer 4.dp gap lies outside the fill, border and tap
        // area, while the inner 14.dp by 8.dp padding lies inside them.
        Column(
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .background(if (isSelected) AccentColor else MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                .border(0.5.dp, AccentColor, RoundedCornerShape(12.dp))
                .clickable { onClick(schedule) }
                .padding(horizontal = 14.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(schedule.day, color = textColor, fontSize = 12.sp, fontFamily = AppFonts.sansFamily)
            Text(schedule.date.toString(), color = textColor, fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.sansFamily)
            Text(schedule.month, color = textColor, fontSize = 12.sp, fontFamily = AppFonts.sansFamily)
        }
    }
}
