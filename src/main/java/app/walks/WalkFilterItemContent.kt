/*
 * Renders the header of the walks list: a bold title picked by activity type, then a horizontally
 * scrolling row of rounded chips, one per option. A chip is highlighted when its text equals the
 * shared selectedOption state. Tapping a chip runs SelectOptionClick with that option, the
 * activity and the state, and the row recomposes with the new highlight.
 */
package app.walks

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import com.torvavik.screens.dogWalking.WalksTabActivity

@Composable
fun WalkFilterItemContent(
    activity: WalksTabActivity,
    options: List<String>,
    selectedOption: MutableState<String>
) {
    Spacer(modifier = Modifier.height(7.dp))

    // Any activity type other than exactly "Walking", including grooming, gets the "All sessions"
    // title.
    Text(
        text = if (activity.activityType == "Walking") "All walks" else "All sessions",
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.sansFamily,
        modifier = Modifier.padding(horizontal = 16.dp)
    )

    Spacer(modifier = Modifier.height(18.dp))

    // The scroll state lets a long option list extend past the screen width instead of being
    // squeezed into it.
    Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
        Spacer(modifier = Modifier.height(12.dp))

        options.forEach { option ->
            val isSelected = selectedOption.value == option
            // Modifier order matters. Clip comes before border and background, so both follow the
            // 8 dp corners. Clickable comes before the inner padding, so the whole chip is
            // tappable. The unselected border is transparent rather than absent, so both states
            // keep the same 1 dp outline size.
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .border(
                        BorderStroke(1.dp, if (isSelected) AppColors.accent else Color.Transparent),
                        RoundedCornerShape(8.dp)
                    )
                    .background(
                        if (isSelected) AppColors.accent.copy(alpha = 0.2f) else AppColors.chipBackground.copy(alpha = 0.4f),
                        RoundedCornerShape(8.dp)
                    )
                    .clickable(onClick = SelectOptionClick(option, activity,
                        selectedOption
                    ))
                    .padding(vertical = 5.dp, horizontal = 12.dp)
            ) {
                Text(
                    text = option,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.sansFamily
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))
    }
    Spacer(modifier = Modifier.height(18.dp))

}
