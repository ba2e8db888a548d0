/*
 * Draws a rounded, tappable card with a walk count above a "Walks completed" label and a tick
 * image on the left. A tap anywhere on the card calls onAction.
 */
package app.walking.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.screens.dogWalking.db.NewTrialsNPlans

@Composable
fun WalksCompletedCard(
    context: Context,
    plans: NewTrialsNPlans,
    onAction: () -> Unit,
) {
    // The clickable covers the Column's full bounds, which include the 12 dp padding applied by
    // the inner Row.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp))
            .clickable { onAction() },
    ) {
        Row(modifier = Modifier.padding(12.dp)) {
            // Coil loads a local drawable resource id here; the top padding moves the 15 dp icon 3
            // dp down beside the count.
            AsyncImage(
                model = R.drawable.walk_completed_tick_icon,
                contentDescription = "",
                modifier = Modifier.padding(top = 3.dp).size(15.dp),
            )
            Column(modifier = Modifier.padding(start = 6.dp)) {
                // The count shows only once plans.end is set. With end non-null and completed 4
                // the text is "4"; with end null it is "-", whatever walkMetrics holds.
                val walksCompleted = if (plans.end != null) plans.walkMetrics?.completed.toString() else "-"
                Text(
                    text       = walksCompleted,
                    color      = MaterialTheme.colorScheme.onSurface,
                    fontSize   = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.sansFamily,
                )
                Text(
                    text       = "Walks completed",
                    color      = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize   = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.sansFamily,
                )
            }
        }
    }
}
