/*
 * Builds the plans screen from three LiveData streams of two view models, observed as Compose
 * state, plus one remembered tab choice. That choice picks the list the LazyColumn draws and the
 * flag the Help screen receives. The screen navigates away only through startActivity: scheduled
 * walks and FAQs through context, checkout and the grooming page through source. PlanRow is the
 * row shared by both tabs' plans and takes a ready name, a price line and a subscribe action.
 */
package walking

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util3.AnalyticsTracker
import app.walking.ui.CancelPlanAction
import app.walking.ui.WalksCompletedCard
import com.torvavik.screens.dogGrooming.view_model.GroomingViewModel
import com.torvavik.screens.dogWalking.ScheduledWalksActivity
import com.torvavik.screens.dogWalking.newflows.CustomerFaqsActivity
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import com.torvavik.screens.shop.landing_page.GroomingServicesActivity
import java.text.DecimalFormat

/**
 * The user's plans, by service tab. Walking lists the active and pending subscriptions (a card
 * opens its scheduled walks; an active one can be cancelled) and the plans on offer (each can be bought); Grooming lists the
 * grooming subscriptions, each of which is bought again on the grooming page (with none, it leads there). Help opens the FAQs.
 */
@Composable
internal fun SubscriberPlansContent(
    isComingFromPlanConfirmationActivity: Boolean,
    selectedTab: String,
    groomingViewModel: GroomingViewModel,
    selfWalkViewModel: SelfWalkViewModel,
    source: Activity,
    analyticsFunctions: AnalyticsTracker,
    context: Context,
    title: String,
    subscriptionId: String?,
    isNewUI: Boolean
) {
    // The tab names also serve as the state values and appear in the string comparisons below, so
    // renaming a tab means changing those comparisons too.
    val tabs = listOf("Walking", "Grooming")
    // An unknown selectedTab, such as "Boarding", opens on Walking. Without a key, remember reads
    // selectedTab only on first composition and ignores later values.
    val tab = remember { mutableStateOf(if (selectedTab in tabs) selectedTab else "Walking") }
    // This has no initial value, so latest stays null until the view model emits, and the Walking
    // list shows no subscriptions until then.
    val latest by selfWalkViewModel.latestPlans.observeAsState()
    // Starting with empty lists means the plan lists draw nothing, rather than handling null,
    // before the first emission.
    val plans by selfWalkViewModel.allPlans.observeAsState(emptyList())
    val grooming by groomingViewModel.subscriptionPlans.observeAsState(emptyList())
    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            if (isComingFromPlanConfirmationActivity) "Your plan is active" else "My plans",
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.headlineSmall
        )
        // tab.value is only ever set from tabs or the Walking fallback, so indexOf never returns
        // -1 here.
        TabRow(selectedTabIndex = tabs.indexOf(tab.value)) {
            tabs.forEach { name -> Tab(selected = tab.value == name, onClick = { tab.value = name }, text = { Text(name) }) }
        }
        // weight(1f) gives the list the height left after the heading, the tabs and Help, which
        // keeps Help at the bottom.
        LazyColumn(modifier = Modifier.weight(1f).padding(horizontal = 16.dp)) {
            if (tab.value == "Walking") {
                // Active subscriptions come before pending ones. A null latest or a null list adds
                // nothing.
                val subscriptions = latest?.activeSubscriptions.orEmpty() + latest?.pendingSubscriptions.orEmpty()
                items(subscriptions) { subscription ->
                    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                        // Only the subscription whose id equals subscriptionId gets the larger
                        // titleLarge style.
                        val highlight = subscription.id == subscriptionId
                        Text(
                            "${subscription.plan.name} · ${subscription.status}",
                            style = if (highlight) MaterialTheme.typography.titleLarge else MaterialTheme.typography.titleMedium
                        )
                        // A tap on the card logs Walks_Clicked with the screen title as its
                        // source, then opens that subscription's scheduled walks by id.
                        WalksCompletedCard(context, subscription) {
                            analyticsFunctions.logEvent(eventName = "Walks_Clicked", source = title)
                            context.startActivity(
                                Intent(context, ScheduledWalksActivity::class.java).putExtra("subscriptionId", subscription.id)
                            )
                        }
                        // An active plan can be cancelled once; it then ends with its billing cycle.
                        if (subscription.status == "ACTIVE" && subscription.cancellationRequest == null) {
                            // The two branches exclude each other, so a pending subscription
                            // without a cancellation request shows neither the button nor the
                            // notice.
                            TextButton(onClick = CancelPlanAction(context, subscription, analyticsFunctions)) { Text("Cancel plan") }
                        } else if (subscription.cancellationRequest != null) {
                            // This notice shows for any status once a cancellation request exists.
                            Text("Cancellation requested: the plan ends with its billing cycle")
                        }
                    }
                }
                // The Plans heading is drawn even when no plans are on offer.
                item { Text("Plans", modifier = Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium) }
                // The price line prefers a discountedPrice above zero. With price 999 and
                // discountedPrice 799 it shows 799; with discountedPrice 0 it falls back to 999.
                items(plans) { plan ->
                    PlanRow(plan.name, "Rs. ${if (plan.discountedPrice > 0) plan.discountedPrice else plan.price} / ${plan.billingCycle}") {
                        // The whole plan travels as the "plan" extra, so its type must fit a
                        // putExtra overload such as Parcelable or Serializable.
                        source.startActivity(Intent(context, WalkingCheckoutActivity::class.java).putExtra("plan", plan))
                    }
                }
            } else {
                // Every grooming row and the empty-state button share this one lambda. In the
                // rows, DecimalFormat("0.##") drops trailing zeros, so 1500.0 reads "Rs. 1500" and
                // 1499.456 reads "Rs. 1499.46". Product titles are joined with ", ", and a null
                // title becomes empty.
                val openGrooming = { source.startActivity(Intent(context, GroomingServicesActivity::class.java)) }
                // Drawn as the walking plans are: the plan's services, its price for its sessions, and Subscribe (the grooming page).
                items(grooming) { plan ->
                    PlanRow(
                        plan.seedSession.products.joinToString { it.product.title.orEmpty() },
                        "Rs. ${DecimalFormat("0.##").format(plan.seedSession.amount)} / ${plan.seedSession.noOfSessions} sessions"
                    ) { openGrooming() }
                }
                // With no grooming plan yet, the way on is the grooming page, as the dashboard's "Book grooming" is.
                if (grooming.isEmpty()) item {
                    // This button also appears before the first emission, because the grooming
                    // list starts as emptyList().
                    Button(onClick = openGrooming) { Text("Book grooming") }
                }
            }
        }
        // isWalking is true only when Walking is the tab showing at tap time.
        TextButton(
            onClick = {
                context.startActivity(Intent(context, CustomerFaqsActivity::class.java).putExtra("isWalking", tab.value == "Walking"))
            },
            modifier = Modifier.padding(16.dp)
        ) { Text("Help") }
    }
}

/** A plan on offer: its name, its price line, and Subscribe. */
@Composable
private fun PlanRow(name: String, price: String, onSubscribe: () -> Unit) {
    // The weighted text column takes the width left after Subscribe, so a long name wraps instead
    // of pushing the button off screen.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Column(modifier = Modifier.weight(1f)) {
            Text(name)
            Text(price)
        }
        Button(onClick = onSubscribe) { Text("Subscribe") }
    }
}
