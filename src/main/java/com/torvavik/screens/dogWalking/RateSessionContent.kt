/*
 * Draws the header item of a lazy list on the rating screen: a bold title naming who the session
 * was with, then before-and-after grooming photos or a walk card. The choice is made twice, each
 * time by comparing the activity's serviceType with "Grooming"; any other value takes the walk
 * path. Both session states are read inside the call, so the item shows their values at the time
 * it is composed.
 */
package com.torvavik.screens.dogWalking

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import app.design.fonts.AppFonts
import sessions.SessionInfoComposables

class RateSessionContent(
    private val activity: FeedbackDogWalkingActivity,
    private val groomingSession: MutableState<ScheduledGroomingResponse?>,
    private val walksSession: MutableState<ScheduledWalksResponse?>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Null links in these chains are put into the text as "null": with no grooming session
        // loaded, the title reads "Rate Session with null". The walk title uses the last pet in
        // the walk returned by getScheduledWalk, and an empty or missing pets list also gives null
        // there.
        val sessionHeader = if (activity.serviceType == "Grooming") {
            ("Rate Session with ${groomingSession.value?.partner?.name}")
        } else {
            "Rate ${
                (FeedbackDogWalkingActivity.getScheduledWalk(walksSession)?.pets?.takeIf { it.isNotEmpty() }?.last()?.name)
            }'s walk" +
                    " with ${walksSession.value?.walker?.name}"
        }
        // The title has top and side padding but none below; on the grooming path the row that
        // follows adds its own 16 dp padding.
        Text(
            text = sessionHeader,
            modifier = Modifier
                .padding(
                    top = 20.dp,
                    start = 16.dp,
                    end = 16.dp
                ),
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            fontFamily = AppFonts.sansFamily,
            textAlign = TextAlign.Left
        )
        // The grooming branch tolerates a null groomingSession.value or missing pre- and post-session
        // image objects. A missing image URL becomes an empty string.
        if (activity.serviceType == "Grooming") {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // Each image has weight 1, so the two photos share equally the row width that is
                // left after the 20 dp spacer.
                SessionInfoComposables.imageWithLabel(
                    modifier = Modifier.weight(1f),
                    imageUrl = groomingSession.value?.preSessionImages?.preDogSession ?: "",
                    label = "Before"
                )
                Spacer(modifier = Modifier.width(20.dp))
                SessionInfoComposables.imageWithLabel(
                    modifier = Modifier.weight(1f),
                    imageUrl = groomingSession.value?.postSessionImages?.postDogSession ?: "",
                    label = "After"
                )
            }
        } else {
            // The activity goes in both the first and third argument positions. The walk passed
            // here can be null, because getScheduledWalk is read with a safe call above.
            FeedbackDogWalkingActivity.renderWalkCard(
                activity,
                FeedbackDogWalkingActivity.getScheduledWalk(walksSession),
                activity
            )
        }
    }

}
