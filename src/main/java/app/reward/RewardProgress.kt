/*
 * Draws a thin, full-width, rounded progress bar in the app's accent color that fills by the share
 * of current over total.
 */
package app.reward

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme.AppColors

@Composable
fun RewardProgress(
    current:  Int,
    total:    Int,
    modifier: Modifier = Modifier
) {
    // Converting current to Float first avoids integer division: current 3 and total 4 give 0.75,
    // where 3 / 4 on integers would give 0.
    LinearProgressIndicator(
        progress = current.toFloat() / total,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 6.dp, vertical = 8.dp)
            .height(7.dp)
            .clip(RoundedCornerShape(3.dp)),
        color       = AppColors.accent,
        trackColor  = AppColors.progressTrack,
    )

}
