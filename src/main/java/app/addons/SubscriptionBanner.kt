/*
 * Shows a renewal reminder banner for a walking subscription when AppUtils.getEndDiff reports
 * seven days or fewer. It uses the first active subscription if that one has an end, and otherwise
 * the latest expired one. It turns the day count and flag from getEndDiff into an Expiring or
 * Expired message. Tapping anywhere on the banner opens SubscriberPlans with the chosen
 * subscription's id. Nothing is drawn when neither subscription has an end or when the count is
 * above seven.
 */
package app.addons

import android.content.Context
import android.content.Intent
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.screens.dogWalking.db.LatestPlansModel
import com.torvavik.screens.dogWalking.db.NewTrialsNPlans
import com.torvavik.screens.dogWalking.newflows.SubscriberPlans
import app.design.fonts.AppFonts
import app.util3.AppUtils

@Composable
fun showSubscriptionBanner(
    radius: Int = 0,
    verticalPadding: Int = 0,
    horizontalPadding: Int = 0,
    allPlans: LatestPlansModel,
    context: Context
) {
    // Returns before composing anything when neither the first active subscription nor the latest
    // expired one carries an end value.
    if (allPlans.activeSubscriptions?.firstOrNull()?.end == null && allPlans.latestExpiredSubscription?.end == null)
        return

    var subscription: NewTrialsNPlans? = NewTrialsNPlans()
    // Active subscriptions take precedence: when the active list is non-empty, the latest expired
    // subscription is not considered here.
    if (allPlans.activeSubscriptions.isNullOrEmpty().not()) {
        if (allPlans.activeSubscriptions?.firstOrNull()?.end != null) {
            subscription = allPlans.activeSubscriptions?.firstOrNull() ?: NewTrialsNPlans()
        }
    } else if (allPlans.latestExpiredSubscription?.end != null) {
        subscription = allPlans.latestExpiredSubscription
    }
    // The pair from getEndDiff is split into a day count and a flag, and the flag picks the
    // Expiring or Expired wording below. A missing end falls back to 0L.
    val (days: Int, expiredAgo: Boolean) = AppUtils.getEndDiff(subscription?.end ?: 0L)
    // Only a count of seven or fewer shows the banner: for example, 7 shows it, while 8 composes
    // nothing.
    if (days <= 7) {

        Row(
            modifier = Modifier
                .padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)
                .clickable {
                    val intent = Intent(context, SubscriberPlans::class.java)
                    // The chosen subscription's id is sent to the SubscriberPlans screen under the
                    // subscriptionId extra.
                    intent.putExtra("subscriptionId", subscription?.id)
                    context.startActivity(intent)
                }
                .background(
                    color = Color(0xFFFFC1C1),
                    shape = RoundedCornerShape(radius.dp)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Coil's AsyncImage takes the drawable resource id directly as its model.
            AsyncImage(
                model = R.drawable.torvavik_stamp,
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 8.dp)
                    .padding(vertical = 12.dp)
                    .size(25.dp)
            )

            // Weight 1f gives the text column all the width left after the stamp and the Renew
            // label.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 4.dp)
                    .padding(vertical = 12.dp)
            ) {
                Text(
                    "Renew today to block your walker’s time ",
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = AppFonts.sansFamily
                )

                Text(
                    buildString {
                        // For example, days 3 when not expired gives "Expiring in 3 days, renew
                        // now & continue your walks seamlessly.", and days 1 when expired gives
                        // "Expired 1 day ago, renew now & continue your walks seamlessly."
                        if (!expiredAgo) {
                            append("Expiring in ")
                            // Only a count of 1 gets the singular day, and 0 is replaced by the
                            // word today.
                            append(if (days == 0) "today" else if (days == 1) "1 day" else "$days days")
                            append(", renew now & continue your walks seamlessly.")
                        } else {
                            append("Expired ")
                            append(if (days == 0) "today" else if (days == 1) "1 day" else "$days days")
                            append(" ago, renew now & continue your walks seamlessly.")
                        }
                    },
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = AppFonts.sansFamily
                )

            }

            // The outer padding spaces the pill from its neighbours, the background forms the
            // pill, and the inner padding sets the gap between its edge and the text.
            Text(
                "Renew",
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 12.dp)
                    .background(MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(8.dp))
                    .padding(horizontal = 12.dp, vertical = 2.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                fontFamily = AppFonts.sansFamily

            )
        }


    }
}
