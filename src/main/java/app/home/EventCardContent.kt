/*
 * Lays out the text body of an event card: the title, a date row, a venue row ending in an action
 * button and, only when the event has an expert, a clickable expert row with avatar, badge and
 * name. Fields are read from the shared MutableState during composition, so assigning a new event
 * to it recomposes the card. Clicks go to handler objects built from the location, activity,
 * context, state and tracker passed in. The composable keeps no state of its own.
 */
package app.home

import android.app.Activity
import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.util3.AnalyticsTracker
import app.common.DefaultImages
import theme.AppFontFamily
import app.theme.ExpertCardBackground
import app.design.fonts.secondaryTextColor as SecondaryTextColor
import app.theme.VerifiedBadgeTint
import app.util.formatEventDateTime

import coil.compose.AsyncImage

import com.app.sploot.R
import com.torvavik.model.home.EventModel

@Composable
fun ColumnScope.EventCardContent(
    latitude: Double,
    longitude: Double,
    activity: Activity,
    context: Context,
    event: MutableState<EventModel>,
    navigator: AnalyticsTracker
) {
    Column(modifier = Modifier.padding(14.dp)) {
        // Long titles stop at two lines with an ellipsis, so with the 24sp line height the title
        // is at most 48sp tall.
        Text(
            text = currentEvent(event).title,
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFontFamily,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Spacer(modifier = Modifier.size(14.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = R.drawable.clocksvg),
                contentDescription = "Date",
                modifier = Modifier.size(14.dp),
                tint = Color.e
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The raw eventDateTime is passed straight to formatEventDateTime, so that function
            // alone decides the text, which is cut to one ellipsized line.
            Text(
                text = formatEventDateTime(event.value.eventDateTime),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.locationsvg),
                contentDescription = "Location",
                modifier = Modifier.size(14.dp),
                tint = Color.e
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = event.value.location.venue,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The weighted spacer takes the width left over after the venue, which pushes the
            // action button to the row's right edge.
            Spacer(modifier = Modifier.weight(1f))
            // What a click does comes entirely from EventActionClickHandler, which is given the
            // card's coordinates, activity, state and tracker.
            IconButton(
                onClick = EventActionClickHandler(navigator, latitude, longitude, activity, event),
                content = EventActionIcon
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
        // The expert row exists only when expertId is non-null; with no expert, only the 6dp
        // spacer follows the venue row.
        if (event.value.expertId != null) {
            // Modifier order matters here: clip before background gives the fill its 10dp rounded
            // corners. Clickable before padding makes the 8dp padded border part of the touch
            // target, with its ripple clipped to the same shape.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(ExpertCardBackground)
                    .clickable(onClick = ExpertRowClickHandler(navigator, context, event))
                    .padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The box is 6dp wider than the 40dp avatar, which sits at its top-left. The 13dp
                // badge at bottom-end therefore spans x 33 to 46dp, overlapping the avatar by 7dp
                // and overhanging it by 6dp.
                Box(modifier = Modifier.width(46.dp).height(40.dp)) {
                    val profilePic = event.value.expertId?.profilePic
                    // A null or empty profilePic becomes a null model, so Coil shows the error
                    // painter, which is the same placeholder shown while loading.
                    AsyncImage(
                        model = if (!profilePic.isNullOrEmpty()) profilePic else null,
                        contentDescription = "Expert Image",
                        modifier = Modifier.clip(CircleShape).size(40.dp),
                        error = painterResource(id = DefaultImages.profilePlaceholder()),
                        placeholder = painterResource(id = DefaultImages.profilePlaceholder())
                    )
                    // The badge needs type to equal "EXPERT" exactly; any other value, other
                    // casing or a null type shows none.
                    if (event.value.expertId?.type == "EXPERT") {
                        Icon(
                            painter = painterResource(id = R.drawable.verified_icon),
                            contentDescription = "Verified Profile",
                            modifier = Modifier.size(13.dp).align(Alignment.BottomEnd),
                            tint = VerifiedBadgeTint
                        )
                    }
                }
                Column {
                    // A missing name still renders, as an empty line.
                    Text(
                        text = event.value.expertId?.name ?: "",
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily,
                        lineHeight = 17.sp
                    )
                    // This label is fixed and does not depend on the expert's type.
                    Text(
                        text = "Pack Leader",
                        color = SecondaryTextColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = AppFontFamily,
                        lineHeight = 17.sp
                    )
                }
                // Pushes the arrow icon toward the row's end.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(id = R.drawable.right_arrow),
                    contentDescription = "right arrow",
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.onSecondaryContainer
                )
            }
        }
    }
}
