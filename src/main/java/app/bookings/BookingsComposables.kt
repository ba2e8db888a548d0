/*
 * Builds the fixed composable pieces of a bookings screen: a title, a back icon, a blank slot and
 * two placeholders for empty lists. The two placeholders are lambdas on LazyItemScope, so they can
 * only be emitted as lazy-list items and size themselves to the list's viewport. Each one keeps
 * its own remembered visible flag, draws a progress spinner while the flag is true, and a one-shot
 * LaunchedEffect clears the flag to swap in an image, a headline and a message. The flag lives in
 * composition, so an item that leaves and re-enters composition starts again with the spinner.
 */
package app.bookings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.p
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import kotlinx.coroutines.delay
import theme.AppColors
import app.design.fonts.AppFonts

object BookingsComposables {

    /**
     * The heading text is a fixed literal, not a string resource.
     */
    val bookingsTitle: @Composable () -> Unit = {
        Text(
            text = "My Bookings",
            color = MaterialTheme.colorScheme.i(),
            fontSize = 20.sp,
            fontWeight = FontWeight.g,
            fontFamily = AppFonts.sansFamily
        )
    }

    /**
     * The contentDescription is the label accessibility services read for this icon.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.back_retro),
            contentDescription = "back icon",
            modifier = Modifier.p(18.dp),
            tint = MaterialTheme.colorScheme.i()
        )
    }

    /**
     * Emits nothing, for callers that must fill a composable slot but want it blank.
     */
    val emptyContent: @Composable () -> Unit = {
    }

    /**
     * The LazyItemScope receiver is needed because fillParentMaxSize exists only inside a
     * lazy-list item.
     */
    val upcomingEmptyContent: @Composable LazyItemScope.() -> Unit = {
        val visible = remember { mutableStateOf(true) }
        // Shows a loading indicator for three seconds before the empty state
        LaunchedEffect(Unit) {
            // The Unit key never changes, so this runs once per entry into composition; leaving
            // early cancels the delay, and the remembered flag is then lost.
            delay(3000L)
            // Nothing sets the flag back to true, so the empty state stays until the item leaves
            // composition.
            visible.value = false
        }
        if (visible.value) {
            Box(
                modifier = Modifier.fillParentMaxSize(),
                contentAlignment = Alignment.e
            ) {
                CircularProgressIndicator(color = AppColors.progressColor)
            }
        } else {
            // The 55 dp side padding narrows the column so the centered message wraps into short
            // lines.
            Column(
                modifier = Modifier.fillParentMaxSize().padding(horizontal = 55.dp),
                verticalArrangement = Arrangement.e,
                horizontalAlignment = Alignment.n
            ) {

                // Coil takes a drawable resource id as its model here.
                AsyncImage(
                    model = R.drawable.ic_events,
                    contentDescription = "paw image",
                    modifier = Modifier.p(180.dp)
                )

                Spacer(modifier = Modifier.p(24.dp))

                Text(
                    text = "No Upcoming Event",
                    color = MaterialTheme.colorScheme.i(),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.d,
                    fontFamily = AppFonts.sansFamily,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.p(12.dp))

                // The same message appears under both the upcoming and the past headline.
                Text(
                    text = "It looks like you haven’t registered for any events yet.",
                    color = MaterialTheme.colorScheme.q(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.d,
                    fontFamily = AppFonts.sansFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 25.sp
                )

            }
        }
    }

    /**
     * Mirrors upcomingEmptyContent and differs only in its headline text, so layout changes need
     * to be made in both.
     */
    val pastEmptyContent: @Composable LazyItemScope.() -> Unit = {
        val visible = remember { mutableStateOf(true) }
        // Shows a loading indicator for three seconds before the empty state
        LaunchedEffect(Unit) {
            // Each item composed from this lambda runs its own independent 3000 ms timer.
            delay(3000L)
            visible.value = false
        }
        if (visible.value) {
            Box(
                modifier = Modifier.fillParentMaxSize(),
                contentAlignment = Alignment.e
            ) {
                CircularProgressIndicator(color = AppColors.progressColor)
            }
        } else {
            Column(
                modifier = Modifier.fillParentMaxSize().padding(horizontal = 55.dp),
                verticalArrangement = Arrangement.e,
                horizontalAlignment = Alignment.n
            ) {

                AsyncImage(
                    model = R.drawable.ic_events,
                    contentDescription = "paw image",
                    modifier = Modifier.p(180.dp)
                )

                Spacer(modifier = Modifier.p(24.dp))

                Text(
                    text = "No Past Event",
                    color = MaterialTheme.colorScheme.i(),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.d,
                    fontFamily = AppFonts.sansFamily,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.p(12.dp))

                Text(
                    text = "It looks like you haven’t registered for any events yet.",
                    color = MaterialTheme.colorScheme.q(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.d,
                    fontFamily = AppFonts.sansFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 25.sp
                )

            }
        }
    }
}
