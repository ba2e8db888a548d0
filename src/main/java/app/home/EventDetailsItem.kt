/*
 * Renders the body of an event's detail screen as a series of sibling elements placed in the
 * caller's layout. It shows a description card whose web links open through the activity, then a
 * gallery for the community team entry matching selectedTag, then a venue card with the caller's
 * map and a directions row, and finally a strip of further events. The selectedIndex state links
 * the two halves of the gallery: the gallery chunks receive it, and the preview dialog reads it
 * and writes -1 when dismissed.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.paging.compose.LazyPagingItems
import com.app.sploot.R
import com.google.android.gms.maps.MapView
import com.torvavik.model.home.EventModel
import app.events.EventsFirebaseModel
import app.gallery.ImagePreviewDialog
import app.theme.AccentColor
import theme.AppFontFamily
import app.theme.CardBackground
import app.util3.AnalyticsTracker

/**
 * The coordinates are only forwarded to openEventDirections. sourceTag and sourceIndex are only
 * passed on to each MoreEventItem, and mapView is hosted as it is given.
 */
@Composable
fun EventDetailsItem(
    event: MutableState<EventModel>,
    activity: Activity,
    galleryState: MutableState<EventsFirebaseModel>,
    selectedTag: String,
    selectedIndex: MutableState<Int>,
    mapView: MapView,
    router: AnalyticsTracker,
    latitude: Double,
    longitude: Double,
    eventList: LazyPagingItems<EventModel>,
    sourceTag: String,
    sourceIndex: Int
) {
    // Safe access to event description using null check or default value
    val eventDescription = event.value.description ?: ""

    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        Text(
            text = "About the event",
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily
        )
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(CardBackground)
                .padding(14.dp)
        ) {
            // Display the event description, with web links underlined and annotated so they can be opened
            val annotatedDescription = buildAnnotatedString {
                var start = 0
                for (match in Regex("(https?://[\\w&=%?./-]+)").findAll(eventDescription)) {
                    val matchStart = match.range.first
                    // range.last is inclusive, so adding one gives the exclusive end that
                    // substring and the next start expect.
                    val matchEnd = match.range.last + 1
                    // Appends the plain text between the previous link and this one. For the first
                    // match this is the text from index 0.
                    append(eventDescription.substring(start, matchStart))
                    // The annotation is pushed before the styled link and popped after it, so its
                    // range covers exactly the link's characters. onClick relies on that range to
                    // find a tapped link.
                    pushStringAnnotation(tag = "URL", annotation = match.value)
                    withStyle(SpanStyle(color = Color.Cyan, textDecoration = TextDecoration.Underline)) {
                        append(match.value)
                    }
                    pop()
                    start = matchEnd
                }
                // Appends whatever follows the last link. With no matches, start is still 0 and
                // the whole description is appended. An empty description gives empty text.
                append(eventDescription.substring(start))
            }
            // A tap's character offset is checked against a zero-width range at that offset. Only
            // offsets inside a URL annotation start an ACTION_VIEW intent with the link text, and
            // taps on plain text do nothing.
            ClickableText(
                text = annotatedDescription,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily,
                    letterSpacing = (-0.27).sp,
                    lineHeight = 20.sp
                ),
                onClick = { offset ->
                    annotatedDescription.getStringAnnotations("URL", offset, offset).firstOrNull()?.let { annotation ->
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(annotation.item)))
                    }
                }
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
    }

    // Find the relevant event based on the provided selectedTag
    val selectedEvent = galleryState.value.communityTeam.firstOrNull { it.eventId == selectedTag }

    // If there's a selected event, show the gallery
    selectedEvent?.let { event ->
        Text(
            text = "Gallery",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily
        )
        Spacer(modifier = Modifier.size(8.dp))
        // A null image list counts as empty. The Gallery header still shows for a matching entry,
        // followed by an empty row.
        val eventImages = event.eventImages ?: emptyList()
        // Images are laid out in columns of three
        val imageChunks = eventImages.chunked(3)
        // Each row item is one chunk of up to three images. For example, seven images give chunks
        // of 3, 3 and 1, which makes three columns. Each chunk is passed with the full image list
        // and selectedIndex.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(340.dp),
            contentPadding = PaddingValues(start = 16.dp, end = 8.dp)
        ) {
            items(imageChunks.size) { chunkIndex ->
                GalleryChunk(imageChunks[chunkIndex], eventImages, selectedIndex)
            }
        }
        // The dialog gets the whole image list and the current selectedIndex value. Dismissing it
        // sets selectedIndex to -1, which recomposes this screen with the new value.
        ImagePreviewDialog(eventImages, selectedIndex.value, onDismiss = { selectedIndex.value = -1 })
    }

    // Venue Section
    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.size(10.dp))
        Text(
            text = "Venue",
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily
        )
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(15.dp))
                .background(CardBackground)
                .padding(14.dp)
        ) {
            // The factory returns the MapView passed in by the caller instead of building a new
            // one. No lifecycle methods of the map are called here.
            AndroidView(
                factory = { mapView },
                modifier = Modifier
                    .clip(RoundedCornerShape(15.dp))
                    .fillMaxWidth()
                    .height(140.dp)
            )
            Spacer(modifier = Modifier.size(16.dp))
            // Uses a remembered interaction source with a null indication, so tapping the venue
            // row shows no ripple. The tap passes the coordinates and the event state to
            // openEventDirections.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        openEventDirections(router, latitude, longitude, activity, event)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.locationsvg),
                    contentDescription = "Location",
                    modifier = Modifier.size(16.dp),
                    tint = Color.White
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The venue name is cut to one line with an ellipsis. This keeps the direction
                // icon on the same row.
                Text(
                    text = event.value.location.venue,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // This weighted spacer takes up all the space left in the row, which pushes the
                // direction icon to the far end.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(R.drawable.ic_direction),
                    contentDescription = "Location",
                    modifier = Modifier.size(26.dp),
                    tint = AccentColor
                )
            }
        }

        Spacer(modifier = Modifier.size(16.dp))

        Text(
            text = "More events",
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily
        )
    }
    LazyRow {
        // The row is sized from the paging source's current itemCount. Reading an item by index
        // can make the paging library load more pages. Null entries, which are not loaded yet,
        // render nothing.
        items(eventList.itemCount) { index ->
            eventList[index]?.let { moreEvent ->
                MoreEventItem(moreEvent, activity, router, sourceTag, sourceIndex)
            }
        }
    }
    // This spacer adds 30dp below the more-events strip, after the last item.
    Spacer(modifier = Modifier.size(30.dp)) // Spacer for last item
}
