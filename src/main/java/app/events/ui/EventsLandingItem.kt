/*
 * Renders the lower part of the events landing page as one lazy-list item: an optional video
 * diaries heading and row, a tall promotional image, a pack leader card, an Instagram image with
 * an outlined button, and a closing family image. All content comes from two MutableState holders
 * passed in, so a change to either value recomposes this item. The submitted flag switches the
 * card between a button and a confirmation line. Both click handlers receive the tracker, and the
 * Instagram button's handler also gets the link and activity.
 */
package app.events.ui

import android.app.Activity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.button.LabeledButton
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.events.EventsLPModel
import app.util3.AnalyticsTracker
import coil.compose.AsyncImage
import com.app.sploot.R

/**
 * Holds no state of its own; the caller owns both MutableState holders, and this class reads them
 * during composition and passes submitted on to the leader button's handler.
 */
class EventsLandingItem(
    private val state: MutableState<EventsLPModel>,
    private val submitted: MutableState<Boolean>,
    private val onClick: AnalyticsTracker,
    private val link: String,
    private val activity: Activity
) {
    /**
     * Declared as a member extension, so it can be called only where both an EventsLandingItem
     * instance and a LazyItemScope receiver are available.
     */
    @Composable
    fun LazyItemScope.invoke() {
        // The whole video diaries section, spacer included, is skipped when the list is null or
        // empty, so the item then starts with the 30 dp gap before the large image.
        if (!state.value.videoDiaries.isNullOrEmpty()) {
            Spacer(Modifier.size(30.dp))
            Text(
                text = buildAnnotatedString {
                    // The trailing newline puts the smaller subtitle on its own line; the heading
                    // keeps the outer 24 sp black style while the subtitle span overrides size,
                    // weight and color.
                    append("Video Diaries\n")
                    withStyle(SpanStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )) {
                        append("A sneak peak of our community\n")
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                fontSize = 24.sp,
                fontWeight = FontWeight.Black,
                fontFamily = AppFonts.sansFamily,
                letterSpacing = (-0.43).sp,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )

            // The row's content is remembered with the MutableState holder as key, not its value,
            // so the same content is reused across recompositions and rebuilt only if a different
            // holder is passed in.
            Spacer(modifier = Modifier.size(4.dp))
            // Horizontal list of the video diaries
            LazyRow(
                contentPadding = PaddingValues(start = 16.dp),
                content = remember(state) { TagRowContent(state) }
            )
        }

        Spacer(Modifier.size(30.dp))
        // takeUnless turns an empty URL into null, so empty and missing URLs reach AsyncImage
        // identically; at ratio 0.39 the image is far taller than wide, about 923 dp tall at 360
        // dp wide.
        val imageText = state.value.torvavikExclusiveEvent_ImageURL.takeUnless { it.isNullOrEmpty() }
        AsyncImage(
            model = imageText,
            contentDescription = "events landing page",
            modifier = Modifier.aspectRatio(.39f),
            error = painterResource(id = R.drawable.img_events_landing_page),
            placeholder = painterResource(id = R.drawable.img_events_landing_page)
        )

        Spacer(modifier = Modifier.size(4.dp))
        // matchParentSize does not affect the Box's measured size, so the background covers only
        // the area the Column needs, and ContentScale.None draws it unscaled, cut off at the box
        // edges.
        Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Image(
                painter = painterResource(id = R.drawable.ic_events_lead_pack_bg),
                contentDescription = "events lead pack bg",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.None
            )
            Column(modifier = Modifier.padding(14.dp)) {
                Text(
                    text = "Lead the pack! ",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Black,
                    color = MaterialTheme.colorScheme.onBackground,
                    fontFamily = AppFonts.sansFamily
                )
                Text(
                    text = "Host events and be the pack leader.\nConnect with fellow pet parents.",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    color = MaterialTheme.colorScheme.onBackground,
                    fontFamily = AppFonts.sansFamily,
                    lineHeight = 21.sp
                )
                Spacer(modifier = Modifier.size(4.dp))

                // Reading submitted.value here subscribes this item to the flag, so once it turns
                // true the button is replaced by the confirmation text on the next recomposition.
                if (!submitted.value) {
                    LabeledButton(
                        text = "Become a pack leader",
                        onClick = BecomeLeaderClick(onClick, submitted),
                        backgroundColor = AppColors.accent,
                        textColor = MaterialTheme.colorScheme.onPrimary,
                        cornerRadius = 12,
                        textModifier = Modifier.padding(vertical = 14.dp)
                    )
                } else {
                    Text(
                        text = "Request submitted! We'll get in touch",
                        fontSize = 14.sp,
                        color = AppColors.confirmation,
                        fontFamily = AppFonts.sansFamily,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 24.sp
                    )
                }
            }
        }

        // Same null-for-empty rule as the upper image; padding comes before aspectRatio, so with
        // 360 dp available the image is 308 dp wide and about 395 dp tall.
        val imageTextBottom = state.value.eventsInstagram_ImageURL.takeUnless { it.isNullOrEmpty() }
        AsyncImage(
            model = imageTextBottom,
            contentDescription = "share instagram image",
            modifier = Modifier
                .padding(26.dp)
                .aspectRatio(0.78f),
            error = painterResource(id = R.drawable.img_share_insta),
            placeholder = painterResource(id = R.drawable.img_share_insta)
        )
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Zero content padding leaves all inner spacing to FollowInstagramLambda's own 16 dp
            // vertical padding and side spacers.
            OutlinedButton(
                onClick = ShareLinkAction(onClick, link, activity),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = AppColors.accent),
                border = BorderStroke(1.dp, AppColors.accent),
                contentPadding = PaddingValues(0.dp),
                content = LandingSingletons.FollowInstagramLambda,
            )
        }
        Spacer(Modifier.size(30.dp))

        // At ratio 1.57 the closing image is wider than tall, about 229 dp tall at 360 dp wide.
        Image(
            painter = painterResource(id = R.drawable.img_torvavik_family),
            contentDescription = "torvavik family image",
            modifier = Modifier.aspectRatio(1.57f)
        )
    }
}
