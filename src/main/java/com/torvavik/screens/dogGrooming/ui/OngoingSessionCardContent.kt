/*
 * Draws the ongoing grooming session card as the body of a column, reading everything from
 * sessionState. A tinted outer column holds an OTP header row, whose content comes from an
 * OtpRowContent lazy row. Below it, a rounded panel shows the first pet, the booked services, the
 * groomer with a View Profile link, and a help row. The body reads sessionState.value while
 * composing, so assigning a new value recomposes the card. Clicks go to action objects built from
 * the state and the activity, and the only remembered value is the OTP row content.
 */
package com.torvavik.screens.dogGrooming.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.util3.AppUtils

import coil.compose.AsyncImage

import com.app.sploot.R
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse

import composables.SessionComposables

import widgets.SectionTitle

/**
 * Takes the state holder rather than its value, so the reads inside invoke are tracked by Compose
 * and drive recomposition.
 */
internal class OngoingSessionCardContent(
    private val sessionState: MutableState<ScheduledGroomingResponse?>,
    private val activity: OngoingSessionActivity,
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The outer column paints a fixed background behind both the OTP row and the panel, so it
        // shows around the panel's rounded top corners.
        Column(
            modifier = Modifier
                .background(Color(0xFFF9EBFF), RectangleShape),
        ) {
            // SpaceBetween puts the OTP label at the start and the OTP lazy row at the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {// --- OTP ---
                Text(
                    text = "OTP",
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.sansFamily
                )
                // Keyed on the state object, not its value: the same OtpRowContent is reused
                // across recompositions and is rebuilt only when a different MutableState is
                // passed in.
                val otpContent = remember(sessionState) { OtpRowContent(sessionState) }
                LazyRow(content = otpContent)
            }

            // The background is applied before the padding, so the rounded surface includes the
            // 16dp inset around the content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        MaterialTheme.colorScheme.onSurfaceVariant,
                        RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                    )
                    .padding(16.dp)
            ) {
                // --- Pets ---
                Row(
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An empty picture url falls back to a generated avatar
                    val imageUrl: Any? = OngoingSessionActivity.currentSession(sessionState)
                        ?.pets?.firstOrNull()?.profilePicUrl?.let {
                            // A null session, pet list, first pet or url skips the let and leaves
                            // the model null, while a non-empty url is passed through unchanged.
                            if (it.isEmpty()) AppUtils.randomAvatarRes() else it
                        }

                    // PET AVATAR
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = "Pet Image",
                        modifier = Modifier.size(45.dp).clip(CircleShape)
                    )

                    // The partner name is interpolated as is, while a missing pet name falls back
                    // to empty, so with no pets the text ends in "& ".
                    Text(
                        text = "${sessionState.value?.partner?.name} & ${
                            sessionState.value?.pets?.firstOrNull()?.name ?: ""
                        }",
                        modifier = Modifier.padding(start = 10.dp),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.sansFamily
                    )
                }

                // Requires a non-null session: the !! throws if sessionState.value is null at this
                // point. With three products the title reads SERVICES INCLUDED (3).
                SectionTitle("SERVICES INCLUDED (${sessionState.value!!.products.size})")
                Spacer(modifier = Modifier.size(16.dp))
                // One text line per product, in list order. A null title renders as an empty line
                // rather than being skipped, and an empty product list leaves only the title and
                // spacers.
                for (service in sessionState.value!!.products) {
                    Text(
                        text = service.product.title ?: "",
                        modifier = Modifier.padding(start = 10.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.sansFamily
                    )

                }
                Spacer(modifier = Modifier.size(18.dp))
                SectionTitle("GROOMER DETAILS")
                Spacer(modifier = Modifier.size(18.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Same fallback as the pet avatar: an empty photo url picks a random avatar
                    // resource, and a missing partner or url gives a null model.
                    val imageUrl: Any? = sessionState.value?.partner?.photoUrl?.let {
                        if (it.isEmpty()) AppUtils.randomAvatarRes() else it
                    }

                    // GROOMER AVATAR
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = "groomer Image",
                        modifier = Modifier
                            .size(55.dp)
                            .border(BorderStroke(1.dp, AppColors.accent), CircleShape)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )

                    // weight(1f) gives this column all the width left after the 55dp avatar, so a
                    // long name is cut to one line with an ellipsis instead of widening the row.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 12.dp)
                    ) {
                        // Falls back to the fixed label when either the partner or its name is
                        // null.
                        Text(
                            text = sessionState.value?.partner?.name ?: "Pawhaven groomer",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFonts.sansFamily,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.size(4.dp))
                        Column {
                            // The click action gets the state holder, not a snapshot of its value,
                            // and is constructed anew on each recomposition.
                            androidx.compose.material.Text(
                                text = "View Profile",
                                modifier = Modifier.clickable(
                                    onClick = ViewGroomerProfileAction(sessionState, activity)
                                ),
                                color = AppColors.accent,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = AppFonts.sansFamily
                            )
                        }
                    }
                }


                Spacer(modifier = Modifier.size(18.dp))
                SectionTitle("QUICK ACCESS")
                Spacer(modifier = Modifier.size(8.dp))
                // Modifier order matters here. clip comes before clickable, so the press ripple
                // stays inside the 12dp rounded corners. padding comes after, so the 4dp inset
                // still counts as clickable area.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(onClick = HelpChatAction(activity))
                        .padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_phone_grey),
                        contentDescription = "phone icon",
                        modifier = Modifier.size(20.dp),
                        tint = Color.Unspecified
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "Need Help? Chat with us ",
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.sansFamily
                    )

                    // The weighted spacer takes the remaining width, pushing the icon button to
                    // the row's far end.
                    Spacer(modifier = Modifier.weight(1f))
                    IconButton(
                        onClick = NoOpAction,
                        content = SessionComposables.backIconContent
                    )
                }
            }
        }
    }

}
