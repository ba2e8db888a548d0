package app.dashboard

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.grooming.ui.AssignedSessionCard
import app.grooming.ui.PendingSessionCard
import app.util3.AnalyticsTracker
import app.util4.formatDateTime
import app.walking.ui.GroomingCompletedSessionsContent
import app.walking.ui.GroomingTabNavigator
import coil.compose.AsyncImage
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogGrooming.model.response.GroomingSubscriptionPlans
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogGrooming.ui.OngoingSessionActivity
import com.torvavik.screens.dogWalking.WalksTabActivity
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.db.NewTrialsNPlans
import com.torvavik.screens.shop.landing_page.WalkingServicesActivity
import com.torvavik.screens.subscribers_pd.model.PdFirebaseDataModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ui.lazyrow.liveSessionCard

/**
 * The home dashboard's quick-action sections, which the dashboard draws one by one by their stage
 * (AnimatedSectionLambda): the user's walking, and the user's grooming. [source] names the screen
 * in the taps they log.
 */
object DashboardSections {

    /**
     * The user's walking: a line for the kind of user ([userType], UserStatusObserver) with the end
     * of the [plan], then each of the [walks], which opens the walks tab; with no walks, the
     * dashboard's walking banner (when it has one) and a way to book. The dashboard also hands in
     * its [firestore] and the [user], which the section doesn't read.
     */
    @Composable
    fun WalkingSection(
        pdData: PdFirebaseDataModel, firestore: FirebaseFirestore?, analytics: AnalyticsTracker, user: NewUserModel,
        plan: NewTrialsNPlans, context: Context, walks: SnapshotStateList<ScheduledWalksResponse>, userType: String, source: String
    ) {
        val book = {
            analytics.logEvent(eventName = "BookWalk_Clicked", source = source)
            context.startActivity(Intent(context, WalkingServicesActivity::class.java))
        }
        Column {
            Title("Dog walking")
            Text(DashboardFragment.STATUS_LINES[userType].orEmpty() + (plan.end?.let { " · ends ${date(it)}" } ?: ""), fontSize = 14.sp)
            walks.forEach { walk ->
                Entry("Walk with ${walk.walker.name.ifEmpty { "your walker" }}", date(walk.scheduledAt)) {
                    analytics.logEvent(eventName = "Walk_Clicked", source = source, contentID = walk.id)
                    context.startActivity(Intent(context, WalksTabActivity::class.java))
                }
            }
            if (walks.isEmpty()) {
                if (pdData.walkingBanner.isNotEmpty()) Banner(pdData.walkingBanner, book)
                Entry("Book a walk", "Walkers near you, by the day or by the month", book)
            }
        }
    }

    /**
     * The user's grooming: each of the [grooming] sessions (one that is on now opens its live
     * screen with its id; an upcoming one, with or without its groomer, opens the walks tab's
     * grooming), then each of the [plans] with its completed sessions, which opens the plan's
     * sessions (GroomingPlanClickAction). The dashboard also hands in its [pdData], which the
     * section doesn't read.
     */
    @Composable
    fun GroomingSection(
        grooming: SnapshotStateList<ScheduledGroomingResponse>, pdData: PdFirebaseDataModel, context: Context,
        analytics: AnalyticsTracker, source: String, plans: SnapshotStateList<GroomingSubscriptionPlans>
    ) {
        Column {
            Title("Grooming")
            grooming.forEach { session ->
                val openTab = {
                    analytics.logEvent(eventName = "GroomingSession_Clicked", fromScreen = source, sessionId = session.id)
                    GroomingTabNavigator(context)()
                }
                when {
                    session.status == "ONGOING" -> liveSessionCard(session) {
                        analytics.logEvent(eventName = "OngoingSession_Clicked", fromScreen = source, sessionId = session.id)
                        context.startActivity(Intent(context, OngoingSessionActivity::class.java).putExtra("sessionId", session.id))
                    }
                    session.partner.name.isNotEmpty() ->
                        AssignedSessionCard(formatDateTime(session.scheduledAt), session.partner.name, Modifier.clickable(onClick = openTab))
                    else -> PendingSessionCard(
                        "Session scheduled for", formatDateTime(session.scheduledAt), "Locating a groomer",
                        "We will update you shortly with the assigned groomer.", false, Modifier.clickable(onClick = openTab)
                    )
                }
            }
            plans.forEach { plan ->
                // As the plan's sessions count them: the current session is done only once it is completed.
                val seed = plan.seedSession
                val completed = if (seed.status == "COMPLETED") seed.currentSession else (seed.currentSession - 1).coerceAtLeast(0)
                GroomingCompletedSessionsContent(plan, analytics, context, completed)()
            }
        }
    }
}

/** A section's title. */
@Composable
internal fun Title(text: String) {
    Text(text, fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 16.dp))
}

/** One entry of the dashboard: a title over a line; tapping it runs [onClick]. */
@Composable
internal fun Entry(title: String, subtitle: String, onClick: () -> Unit) {
    Card(shape = RoundedCornerShape(12.dp), modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp).clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(title, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text(subtitle, fontSize = 14.sp)
        }
    }
}

/** A banner picture of the dashboard's document; tapping it runs [onClick]. */
@Composable
internal fun Banner(url: String, onClick: () -> Unit) {
    AsyncImage(
        model = url, contentDescription = "banner", contentScale = ContentScale.Crop,
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp).aspectRatio(2f).clip(RoundedCornerShape(12.dp)).clickable(onClick = onClick)
    )
}

internal fun date(millis: Long): String = SimpleDateFormat("d MMM, h:mm a", Locale.getDefault()).format(Date(millis))
