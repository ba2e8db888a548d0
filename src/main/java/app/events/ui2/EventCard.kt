/*
 * Renders two Compose cards for an event: a fixed-size tile (EventCard) and a full-width row
 * (UserEventCard) for the given user's own events. Both cards read one EventModel and show its
 * image, title, formatted date, venue, a mode pill and a Paid/Free pill. Taps are forwarded to
 * helper functions, along with the analytics tracker, the Android context and a source string.
 * UserEventCard also finds the user's subscriber entry and compares the event's start and end
 * times with the current clock. From that it picks which action label the bottom strip shows.
 * Neither card keeps state of its own beyond what each recomposition computes.
 */
package app.events.ui2

import app.util3.AnalyticsTracker
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.model.home.EventModel
import com.torvavik.model.user.NewUserModel
import app.compose.layout.ComposeText
import app.util4.formatEventDate
import modifiers.cardClickable
import theme.AppColors
import app.design.fonts.AppFonts
import java.util.Locale

/**
 * Tile-style card with a fixed footprint of 259 by 327 dp. The Card's 8 dp padding sits inside
 * that size, so the visible surface is 243 by 311 dp. Tapping anywhere on the content calls
 * onEventClick with every parameter, including showBorder, which this function uses for nothing
 * else.
 */
@Composable
fun EventCard(
    eventData: EventModel,
    context: Context,
    analytics: AnalyticsTracker,
    source: String,
    showBorder: Boolean = false
) {
    // An empty URL becomes null, so the image loader never receives an empty string as its model;
    // the default_image painter is supplied for both placeholder and error.
    val imageUrl = eventData.imageUrl.takeIf { it.isNotEmpty() }
    // Normalises the mode for display by lowercasing everything and then uppercasing the first
    // character. For example "ONLINE" becomes "Online" and "in_person" becomes "In_person".
    val eventMode = eventData.mode.lowercase().capitalize(Locale.ROOT)
    Card(
        modifier = Modifier
            .width(259.dp)
            .height(327.dp)
            .padding(8.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ){
        // SpaceBetween pins the image block to the top and the detail block to the bottom of the
        // fixed-height card. Any spare height is split between those blocks and the title, so a
        // one-line title leaves gaps rather than shrinking the card.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable { onEventClick(eventData, analytics, source, context, showBorder) },
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // A Box stacks its children, so the share button declared after the image is drawn on
            // top of it.
            Box {
                // Clipping comes after the padding, so the rounded 12 dp corners apply to the
                // image itself and not to the padded area around it.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = "event image",
                    modifier = Modifier
                        .padding(start = 12.dp, top = 9.dp, end = 12.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .width(246.dp)
                        .height(152.dp),
                    placeholder = painterResource(R.drawable.default_image),
                    error = painterResource(R.drawable.default_image),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.Crop
                )
                // Round share button in the top-right corner of the image
                Box(
                    modifier = Modifier
                        .padding(20.dp)
                        .size(30.dp)
                        .align(Alignment.TopEnd)
                        .clip(CircleShape)
                        .background(AppColors.shareBackground, CircleShape)
                        .clickable { shareEvent(analytics, eventData, context) },
                    contentAlignment = Alignment.Center
                ) {
                    // The 16 dp icon is centred in the 30 dp circle because of the parent's
                    // contentAlignment. The circle's own clickable receives the tap for sharing,
                    // not the card-wide one.
                    Icon(painter = painterResource(id = R.drawable.share_ic),
                        contentDescription = "Share",
                        modifier = Modifier.size(16.dp),
                        tint = Color.White
                    )
                }
            }
            // The title is limited to two lines and ellipsised, which keeps the details block
            // below it inside the card's fixed height.
            ComposeText(
                eventData.title,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.sansFamily,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // Holds date, venue and the two pills. The bottom padding keeps the pills off the card
            // edge.
            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .padding(bottom = 8.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(painter = painterResource(id = R.drawable.clocksvg), contentDescription = "Date",
                        modifier = Modifier.size(14.dp),
                        tint = Color.Gray
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The raw eventDateTime is handed to formatEventDate. A single line with an
                    // ellipsis stops a long result from pushing the icon row wider.
                    ComposeText(
                        formatEventDate(eventData.eventDateTime),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.sansFamily,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Spacer(modifier = Modifier.height(2.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(painter = painterResource(id = R.drawable.locationsvg),
                        contentDescription = "Location",
                        modifier = Modifier.size(14.dp),
                        tint = Color.Gray
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    ComposeText(
                        eventData.location.venue,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.sansFamily,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Spacer(modifier = Modifier.height(6.dp))
                // The two pills sit side by side with an 8 dp gap. Each has a 30 dp height and a
                // CircleShape clip, which gives both fully rounded ends.
                Row {
                    // Clip is applied before background, so the surfaceVariant fill is drawn
                    // inside the circular outline.
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .height(30.dp)
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                            .padding(horizontal = 18.dp, vertical = 4.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        ComposeText(
                            eventMode,
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFonts.sansFamily,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .height(30.dp)
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                            .padding(horizontal = 18.dp, vertical = 4.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Any non-zero productId counts as paid. For example 0L shows "Free",
                        // while 42L, or even a negative id, shows "Paid".
                        ComposeText(
                            text = if (eventData.productId != 0L) {
                                "Paid"
                            } else {
                                "Free"
                            },
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFonts.sansFamily,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }

        }

    }
}

/**
 * List-row card for an event tied to the given user. The top section shows the image and details,
 * and the bottom strip shows one or two action buttons that depend on the current time. Tapping
 * the card body calls onUserEventClick with fileUrl, which may be null and defaults to an empty
 * string.
 */
@Composable
fun UserEventCard(
    eventData: EventModel,
    context: Context,
    user: NewUserModel,
    fileUrl: String? = "",
    analytics: AnalyticsTracker,
    source: String,
    ) {
    // A null subscribers list, or no entry whose userId matches user.id, yields null. If several
    // entries match, only the first one is used.
    val subscriber = eventData.subscribers
        ?.firstOrNull { it.userId == user.id }

    // An attendedAt of zero or below counts as not attended, just like a missing subscriber. For
    // example 0 gives null, while 1700000000000 is kept.
    val attendance = subscriber?.attendedAt?.takeIf { it > 0 }


    // Drives only the label chosen for the within-one-hour case further down.
    var isAttendanceMarked = attendance != null

    val attendanceState = rememberSaveable { mutableStateOf(false) }

    // Same empty-to-null rule as in EventCard, so a blank URL falls back to the default image
    // painters.
    val imageUrl = eventData.imageUrl.takeIf { it.isNotEmpty() }
    val eventMode = eventData.mode.lowercase().capitalize(Locale.ROOT)
    Card(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // The column is painted surfaceVariant while the top row is painted surface. This makes
        // the action strip below the details look like a separate band in the same rounded card.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp))
                .cardClickable { onUserEventClick(fileUrl, context, eventData) },
            ) {
            // The horizontal padding is inside the surface background, so the image and text are
            // inset from the coloured edge.
            Row(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
            ) {
                // The image has a fixed size of 113 by 130 dp with vertical padding, so it sets
                // the minimum height of this top row.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = "Event Image",
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .width(113.dp)
                        .height(130.dp),
                    placeholder = painterResource(R.drawable.default_image),
                    error = painterResource(R.drawable.default_image),
                    contentScale = ContentScale.Crop
                    )
                // Inside a Row, a square Spacer adds a 14 dp horizontal gap between the image and
                // the text column.
                Spacer(modifier = Modifier.size(14.dp))
                Column(
                    modifier = Modifier.padding(vertical = 8.dp)
                ) {
                    Text(
                        eventData.title,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.sansFamily,
                        lineHeight = 24.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                     ) {
                        Icon(painter = painterResource(id = R.drawable.clocksvg), contentDescription = "Date",
                            modifier = Modifier.size(14.dp),
                            tint = Color.Gray
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            formatEventDate(eventData.eventDateTime),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFonts.sansFamily,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    Spacer(modifier = Modifier.height(2.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(painter = painterResource(id = R.drawable.locationsvg),
                            contentDescription = "Location",
                            modifier = Modifier.size(14.dp),
                            tint = Color.Gray
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        ComposeText(
                            eventData.location.venue,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFonts.sansFamily,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    Row {
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .height(30.dp)
                                .background(MaterialTheme.colorScheme.surfaceVariant)
                                .padding(horizontal = 18.dp, vertical = 4.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            ComposeText(
                                eventMode,
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = AppFonts.sansFamily,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .height(30.dp)
                                .background(MaterialTheme.colorScheme.surfaceVariant)
                                .padding(horizontal = 18.dp, vertical = 4.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            ComposeText(
                                text = if (eventData.productId != 0L) {
                                    "Paid"
                                } else {
                                    "Free"
                                },
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = AppFonts.sansFamily,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }
            }

            // IntrinsicSize.Min makes the row as tall as its tallest child's minimum intrinsic
            // height. That gives the divider's fillMaxHeight a bounded height to fill, matching
            // the buttons' height.
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(IntrinsicSize.Min)
            ) {
                // The clock is read once per recomposition. The label is therefore recomputed only
                // when the card recomposes, not as time passes on its own.
                val now = System.currentTimeMillis()
                // An event whose end time has passed always shows the rating action, whatever its
                // mode or attendance.
                if (eventData.eventEndDateTime  < now) {
                    Text(
                        "Rate the Event",
                        modifier = Modifier
                            .weight(1f)
                            .clickable { rateEvent(eventData, analytics, source, context) }
                            .padding(vertical = 12.dp),
                        color = AppColors.actionText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.sansFamily,
                        letterSpacing = (-0.43).sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp
                    )


                }else {

                    // The order of the branches matters, because the first match wins. Take an
                    // event starting at time T and not yet ended. For an online event, any time
                    // from T on gives "Join event". For an offline event, any time from T on still
                    // matches the one-hour check and gives an attendance label. From T minus one
                    // hour up to T, any mode gets an attendance label. Earlier than that, the
                    // label is "Add to Calendar".
                    val label = when {
                        // Compares the raw mode against "ONLINE" with exact case, unlike the
                        // capitalised eventMode shown in the pill.
                        eventData.eventDateTime  <= now && eventData.mode == "ONLINE" -> "Join event"
                        // 3,600,000 ms is one hour. For example, if the event starts at 10:00,
                        // this branch applies from 09:00 onward unless the previous branch matched
                        // first.
                        eventData.eventDateTime  - 3_600_000 <= now -> {
                            if (isAttendanceMarked) "Attendance Marked" else "Mark Attendance"
                        }
                        else -> {
                            "Add to Calendar"

                        }
                    }
                    // The chosen label text is passed to onEventAction, so the handler receives
                    // one of the label strings built above. Weight 1f lets this button take the
                    // whole row when no group link exists.
                    Text(
                        label,
                        modifier = Modifier
                            .weight(1f)
                            .clickable { onEventAction(label, analytics, eventData, context, source) }
                            .padding(vertical = 12.dp),
                        color = AppColors.actionText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.sansFamily,
                        letterSpacing = (-0.43).sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp
                    )

                }

                // The group button and its divider appear only when eventUrl is not exactly the
                // empty string. Each of the two buttons then takes half the width.
                if (eventData.eventUrl != "") {
                    // A 1 dp vertical rule between the two buttons. Its height comes from the
                    // row's intrinsic minimum height.
                    Divider(
                        modifier = Modifier
                            .width(1.dp)
                            .fillMaxHeight()
                    )
                    // Calls openEventGroup with the context and the whole event model.
                    Text(
                        "View Group",
                        modifier = Modifier
                            .weight(1f)
                            .clickable { openEventGroup(context, eventData) }
                            .padding(vertical = 12.dp),
                        color = AppColors.actionText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.sansFamily,
                        letterSpacing = (-0.43).sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp
                    )
                }

            }
        }
    }
}
