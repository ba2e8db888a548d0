/*
 * Composable tile that shows a completed-sessions count beside a tick icon inside a rounded
 * surface-variant card. Tapping anywhere on the card runs a GroomingPlanClickAction built from the
 * held plans, tracker and context. The count comes in through sessionCount and is only displayed.
 */
package app.walking.ui

import android.content.Context
import app.util3.AnalyticsTracker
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
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.screens.dogGrooming.model.response.GroomingSubscriptionPlans
import app.design.fonts.AppFonts

class GroomingCompletedSessionsContent(
    val plans: GroomingSubscriptionPlans,
    val tracker: AnalyticsTracker,
    val context: Context,
    val sessionCount: Int
) {
    @Composable
    operator fun invoke() {
        // Rounded card that opens the plan on tap
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp))
                .clickable(onClick = GroomingPlanClickAction(plans, tracker, context))
        ) {
            // The padding sits inside the background and clickable modifiers, so the 12dp inset
            // stays tinted and still responds to taps.
            Row(modifier = Modifier.padding(12.dp)) {
                // AsyncImage given a drawable resource id loads the local tick icon; the 3dp top
                // padding shifts the 15dp icon down relative to the count text.
                AsyncImage(
                    model = R.drawable.walk_completed_tick_icon,
                    contentDescription = "",
                    modifier = Modifier.padding(top = 3.dp).size(15.dp)
                )
                Column(modifier = Modifier.padding(start = 6.dp)) {
                    // Shows the raw integer, so zero renders as "0" and the label is not
                    // pluralised or changed.
                    Text(
                        text = sessionCount.toString(),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.family
                    )
                    // The embedded newline splits the label over two lines under the count.
                    Text(
                        text = "Completed\nsessions",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.family
                    )
                }
            }
        }
    }
}
