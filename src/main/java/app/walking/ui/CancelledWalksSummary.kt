/*
 * Draws a rounded, clickable summary card with an icon, a cancelled-walks count and a fixed "Walks
 * cancelled" caption. The count text is worked out from data first, then the layout is built
 * around it. Tapping anywhere on the card runs a PlanCardClickAction built from the same context,
 * data and callback.
 */
package app.walking.ui

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.material3.MaterialTheme

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.screens.dogWalking.db.NewTrialsNPlans
import app.design.fonts.AppFonts
import app.util3.PlansCallback

@Composable
fun CancelledWalksSummary(context: Context, data: NewTrialsNPlans, callback: PlansCallback) {
    // Stays as a dash whenever data.end is null, whatever walkMetrics holds; only a non-null end
    // lets the metrics be shown.
    var text = "-"
    val initialData = data.end
    if (initialData != null) {
        val metrics = data.walkMetrics
        // With end set and cancelled equal to 4 the card shows 4. If walkMetrics or its cancelled
        // value is null, it shows the literal text null instead of the dash.
        text = metrics?.cancelled?.toString() ?: "null"
    }

    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp))
            .clickable(onClick = PlanCardClickAction(context, data, callback))
    ) {
        Row(modifier = Modifier.padding(12.dp)) {
            AsyncImage(
                model = R.drawable.walk_cancelled_icon,
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 3.dp)
                    .size(15.dp)
            )
            Column(modifier = Modifier.padding(start = 6.dp)) {
                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.fontFamily,
                )
                Text(
                    text = "Walks cancelled",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.fontFamily,
                )
            }
        }
    }
}
