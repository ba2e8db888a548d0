/*
 * Builds the walker-details block of a walk screen as a lazy-list item. The block has a header
 * with a profile link, then a three-column row for the walker's photo and name, contacting and
 * chatting, then an optional rate-app banner, an optional notification prompt, a tappable
 * partner-safety strip and a support-options card. Each tap target passes its work to a small
 * handler object built from the constructor values, so this class only lays out the block and
 * wires its clicks. The walker profile arrives as a MutableState and is read inside composition,
 * so changing its value recomposes the photo and name. When hideDetails is true, nothing visible
 * is emitted.
 */
package app.walks

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import coil.compose.AsyncImage
import com.app.sploot.R
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.db.WalkerProfile
import notifications.NotificationPromptCard
import review.RateAppBanner
import theme.AppFontFamily
import theme.BrandPrimary
import theme.HeartTint
import theme.SafetyCardBackground
import app.util3.AnalyticsTracker
import utils.Defaults
import app.util3.SharedPrefs

/**
 * All inputs are fixed per instance. walkerProfile and openPlayStore are passed on to the handlers
 * as MutableState holders rather than as their current values, and currentUser may be null.
 */
class WalkerDetailsItem(
    private val hideDetails: Boolean,
    private val prefs: SharedPrefs,
    private val context: Context,
    private val analytics: AnalyticsTracker,
    private val walkRequestId: String,
    private val walkerProfile: MutableState<WalkerProfile>,
    private val firestore: FirebaseFirestore,
    private val currentUser: NewUserModel?,
    private val openPlayStore: MutableState<Boolean>,
    private val onPrireTorClick: () -> Unit
) {

    /**
     * The LazyItemScope receiver lets this lambda be passed straight to a lazy list's item call.
     * It keeps no state of its own, and it builds new handler objects each time it recomposes.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        // Not passed to the canvas below
        val dashedStroke = Stroke(
            width = 2f,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
        )
        if (!hideDetails) {
            // Everything from here to the end is composed only when hideDetails is false. The
            // half-dp gray Spacer that follows works as a full-width divider because a Spacer
            // draws nothing but its background.
            Spacer(modifier = Modifier.height(10.dp))
            // Divider line
            Spacer(modifier = Modifier.height(0.5.dp).fillMaxWidth().background(Color.Gray))
            // Walker Details
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp, vertical = 15.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "Walker Details",
                    modifier = Modifier.padding(vertical = 2.dp).padding(horizontal = 8.dp),
                    color = Color.Gray,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily
                )
                // Modifier order matters here. The border is drawn around the whole chip, but
                // clickable comes after padding, so only the text area inside the 10dp by 4dp
                // padding reacts to taps and the padded rim does not.
                Text(
                    "View Profile",
                    modifier = Modifier
                        .border(BorderStroke(0.5.dp, Color.Gray), RoundedCornerShape(18.dp))
                        .padding(horizontal = 10.dp, vertical = 4.dp)
                        .clickable(onClick = ViewProfileClick(context, walkerProfile, analytics, walkRequestId)),
                    color = BrandPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily
                )
            }
            // The three Columns each take weight 1f, so after the 30dp side padding each one gets
            // a third of the remaining width. For example, a 360dp screen leaves 300dp, which
            // gives 100dp per column.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 58dp photo sits centered in a 60dp BrandPrimary circle, which leaves a
                    // 1dp colored ring around it. The 24dp verified badge is drawn last, so it
                    // overlaps the photo's bottom-end corner.
                    Box(modifier = Modifier.size(60.dp).background(BrandPrimary, CircleShape)) {
                        val photoUrl = walkerProfile.value.photoUrl
                        // Fall back to the default picture when the walker has no photo
                        val photo: Any? = if (photoUrl.isEmpty()) Defaults.defaultPhoto() else photoUrl
                        // The model is typed Any? because it holds either the URL string or
                        // whatever the default-photo call returns, and AsyncImage accepts either
                        // kind of model.
                        AsyncImage(
                            model = photo,
                            contentDescription = "walker image",
                            modifier = Modifier
                                .size(58.dp)
                                .align(Alignment.Center)
                                .clip(CircleShape)
                                .clickable(onClick = WalkerPhotoClick(context, walkerProfile, analytics, walkRequestId)),
                            contentScale = ContentScale.Crop
                        )
                        AsyncImage(
                            model = R.drawable.verified_tick_whitetick,
                            contentDescription = "Verified badge",
                            modifier = Modifier.align(Alignment.BottomEnd).size(24.dp)
                        )
                    }
                    // A null name falls back to the fixed label, and maxLines = 2 stops long names
                    // from growing past two lines.
                    Text(
                        walkerProfile.value.name ?: "Trailpaw Walker",
                        modifier = Modifier.padding(top = 2.dp),
                        color = Color.Black,
                        fontSize = 15.sp,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Center,
                        maxLines = 2
                    )
                }
                // The column, the icon and the label each have their own clickable, and Compose
                // gives a tap to the innermost one. So the icon runs CallIconClick, the label runs
                // ContactTextClick, and only taps on the rest of the column run
                // ContactWalkerClick.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = ContactWalkerClick(context, walkerProfile, analytics, walkRequestId)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AsyncImage(
                        model = R.drawable.call_walker_icon,
                        contentDescription = "walker image",
                        modifier = Modifier
                            .size(60.dp)
                            .clip(CircleShape)
                            .clickable(onClick = CallIconClick(context, walkerProfile, analytics, walkRequestId)),
                        contentScale = ContentScale.Crop
                    )
                    Text(
                        "Contact walker",
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .clickable(onClick = ContactTextClick(context, walkerProfile, analytics, walkRequestId)),
                        color = Color.Black,
                        fontSize = 15.sp,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Center
                    )
                }
                // Logged when a chat target below is tapped, not when the section is composed.
                val logChatClick = {
                    val profile = walkerProfile.value
                    analytics.logEvent(
                        "ChatWalker_Clicked",
                        walkRequestId = walkRequestId,
                        walkerName = profile?.name
                    )
                }
                // The nesting matches the contact column, but each of the three targets first logs
                // the chat event and then builds a new handler and invokes it at once. As a
                // result, the event is logged before the handler runs, whichever target was hit.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable { logChatClick(); ChatWalkerClick(firestore, context, currentUser, walkerProfile)() },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AsyncImage(
                        model = R.drawable.chat_walker_icon,
                        contentDescription = "walker image",
                        modifier = Modifier
                            .size(60.dp)
                            .clip(CircleShape)
                            .clickable { logChatClick(); ChatIconClick(firestore, context, currentUser, walkerProfile)() },
                        contentScale = ContentScale.Crop
                    )
                    Text(
                        "Chat with walker",
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .clickable { logChatClick(); ChatTextClick(firestore, context, currentUser, walkerProfile)() },
                        color = Color.Black,
                        fontSize = 15.sp,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // The rate-app banner shows only while the playstore_complete preference is false.
            // RateAppClick receives the analytics tracker and the openPlayStore state holder
            // itself, not a copy of its value.
            if (!prefs.getBoolean("playstore_complete")) {
                RateAppBanner(onClick = RateAppClick(analytics, openPlayStore))
            }
            // The system is asked on each composition of this item. The 5dp spacer and the prompt
            // card appear together only while notifications are off for the app, and both drop out
            // once notifications are on and the item recomposes.
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                Spacer(modifier = Modifier.height(5.dp))
                NotificationPromptCard(
                    "Stay in the loop!",
                    "Turn on notifications to never miss an update. \n"
                )
            }
            Column(modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth()) {
                // A 10dp-tall drawing area, indented 35dp from the column's start and painted by
                // DashedLineDrawing, sits directly above the safety strip.
                Canvas(
                    modifier = Modifier.padding(start = 35.dp).height(10.dp),
                    onDraw = DashedLineDrawing
                )
                // Unlike the View Profile chip, clickable comes before padding here, so the whole
                // rounded strip, including its 14dp and 10dp padding, is the touch target. Placing
                // clip before clickable keeps the press ripple inside the 8dp corners.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(SafetyCardBackground, RoundedCornerShape(8.dp))
                        .clip(RoundedCornerShape(8.dp))
                        .clickable { onPrireTorClick() }
                        .padding(horizontal = 14.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_heart),
                        contentDescription = "start icon",
                        modifier = Modifier.size(24.dp),
                        tint = HeartTint
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        "Partner safety",
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily,
                        lineHeight = 18.sp
                    )
                }
            }
            // A light-gray card with 2dp elevation, inset 18dp from the sides, holds the support
            // options.
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 10.dp),
                colors = CardDefaults.cardColors(containerColor = Color(0xFFF6F6F6)),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
            ) {
                // WalkSupportOptions receives the same analytics tracker, walk request id and
                // context that the click handlers above use.
                WalkSupportOptions(analytics, walkRequestId, context)
            }
        }
    }
}
