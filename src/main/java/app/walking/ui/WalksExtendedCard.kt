/*
 * Draws a rounded, clickable card that shows the number of extended walks above a Walks extended
 * caption. The count comes from currentPlans, but the tap action is built from plans, so the two
 * parameters can refer to different objects. Tapping anywhere on the card runs an
 * UpcomingNavigationAction made from the context, plans and analyticsTracker.
 */
package app.walking.ui

import app.util3.AnalyticsTracker
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.screens.dogWalking.db.NewTrialsNPlans
import app.design.fonts.appFontFamily

@Composable
fun WalksExtendedCard(
    context: Context,
    plans: NewTrialsNPlans,
    analyticsTracker: AnalyticsTracker,
    currentPlans: NewTrialsNPlans?,
) {
    // Because the Row padding sits inside this clickable Column, the whole card, including its 12
    // dp inner margin, responds to taps.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp))
            .clickable(onClick = UpcomingNavigationAction(context, plans, analyticsTracker)),
    ) {
        Row(
            modifier = Modifier.padding(12.dp)
        ) {
            // The 3 dp top padding moves the 15 dp icon down relative to the value text beside it.
            AsyncImage(
                model = R.drawable.walk_extended_icon,
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 3.dp)
                    .size(15.dp),
            )
            Column(
                modifier = Modifier.padding(start = 6.dp)
            ) {
                // Adds the automatic and manual walk counts; for example, 3 automatic and 2 manual
                // show 5. If currentPlans or its extension is null, a dash is shown instead.
                Text(
                    text = currentPlans?.extension?.run { (automaticWalks + manualWalks).toString() }
                        ?: "-",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = appFontFamily,
                )
                Text(
                    text = "Walks extended",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                )
            }
        }
    }
}
