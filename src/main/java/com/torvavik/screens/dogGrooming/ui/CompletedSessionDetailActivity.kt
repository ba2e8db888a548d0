/*
 * Shows one finished grooming session: before and after photos, a rating prompt when the session
 * has no rating yet, a summary card with pet, partner, products, address, time and rating, and
 * three support entries. onCreate takes the session id from the launching intent, rebuilds the
 * signed-in user from JSON stored in shared preferences, and asks the view model to fetch that
 * session before any UI is set. Content then observes the view model's scheduledGrooming LiveData
 * and copies each emission into local Compose state, and every part of the layout reads that
 * state. Until the first emission arrives, the screen renders from a default
 * ScheduledGroomingResponse.
 */
package com.torvavik.screens.dogGrooming.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import com.app.sploot.R
import com.freshchat.consumer.sdk.Freshchat
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.chat.help_and_support.ui.TorvavikSupportActivity
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogGrooming.view_model.GroomingViewModel
import com.torvavik.screens.dogWalking.FeedbackDogWalkingActivity
import app.grooming.ui.AvatarGroup as OverlappingImages
import app.di.BaseActivity
import components.SessionImage
import components.SupportOptionRow
import app.util4.dayMonthFormatter as dateMonthFormat
import app.util4.formatDate
import dividers.SectionDivider
import app.home.ui.AppColorSchemes.LightColorScheme as AppColorScheme
import app.design.fonts.appFontFamily
import app.design.fonts.starTint as ratingStarColor
import app.util3.AppUtils

class CompletedSessionDetailActivity : BaseActivity() {
    /**
     * Holds the signed-in user. onCreate replaces it, and falls back to a default NewUserModel
     * when nothing is stored or parsing fails. Only its id is used, as the first argument of the
     * session fetch.
     */
    var currentUser: NewUserModel = NewUserModel()
    /**
     * Set from the "sessionId" intent extra in onCreate, or "" when the extra is absent. It is
     * passed unchanged to the fetch.
     */
    var sessionId: String = ""
    /**
     * Scoped to the activity through viewModels(), so the same instance survives configuration
     * changes. Content observes its scheduledGrooming LiveData.
     */
    val viewModel: GroomingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe call on intent and the elvis fallback mean a missing extra yields "" instead of
        // null, which matches the non-null String field.
        sessionId = intent?.getStringExtra("sessionId") ?: ""
        // The stored user is read under the "USER" key. A null here means no user has been saved.
        val userJson = sharedPref.preferences.getString("USER", null)
        // Null or blank JSON skips parsing entirely and yields an empty user model.
        currentUser = if (!userJson.isNullOrBlank()) {
            try {
                // Parsing is split into two steps: JsonParser turns the text into a tree, and Gson
                // maps that tree onto NewUserModel. A malformed string throws here and is caught
                // below, while JSON that maps to null is replaced by a default model through the
                // elvis.
                val jsonElement = JsonParser.parseString(userJson)
                Gson().fromJson(jsonElement, NewUserModel::class.java) ?: NewUserModel()
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                NewUserModel()
            }
        } else {
            NewUserModel()
        }
        // The fetch is started on every onCreate, including recreation after a configuration
        // change. The result arrives only through the scheduledGrooming LiveData observed in
        // Content.
        viewModel.fetchSingleSession(currentUser.id, sessionId)
        // Content is set after the fetch has started. Its first frames show the defaults until the
        // LiveData emits.
        setContent {
            MaterialTheme(colorScheme = AppColorScheme) {
                Content()
            }
        }
    }

    /**
     * Builds the whole screen from one piece of state, response. That state is fed by a LiveData
     * observer registered for as long as this composable is in the composition. Every text, image
     * and branch below reads response, so each new emission recomposes the screen.
     */
    @Composable
    fun Content() {
        // Seeded with an empty response so the layout can render before data arrives. remember
        // keeps the latest value across recompositions.
        var response by remember { mutableStateOf(ScheduledGroomingResponse()) }

        // Keyed on the LiveData instance, so the observer is attached once and is only re-attached
        // if that property ever returns a different object.
        DisposableEffect(viewModel.scheduledGrooming) {
            val observer = Observer<ScheduledGroomingResponse> { response = it }
            // The activity is the lifecycle owner, so emissions are delivered only while it is at
            // least started. A newly attached observer receives the latest stored value straight
            // away, which also covers recomposition after re-entry.
            viewModel.scheduledGrooming.observe(this@CompletedSessionDetailActivity, observer)
            // Removing the observer when the composable leaves keeps it from outliving this
            // composition while the activity is still alive.
            onDispose {
                viewModel.scheduledGrooming.removeObserver(observer)
            }
        }

        // An unrated session carries a rating of 0.0
        val isRated = response?.feedback?.rating != 0.0
        // The label is worked out whether or not the session is rated, but it is shown only in the
        // isRated branch. The cut-off is 4.0 inclusive: 4.0 or 4.5 gives "Loved it", 3.9 gives
        // "Could be better", and an unrated 0.0 also maps to "Could be better".
        val ratingLabel = if (response?.feedback?.rating!! >= 4.0) "Loved it" else "Could be better"

        // The outer column stacks a fixed header above a scrolling body, and fills the screen with
        // the theme background.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxSize()
        ) {
            // The header sits outside the scroll container, so the back button and title stay in
            // place while the body scrolls.
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Back simply finishes this activity, returning to whatever screen launched
                    // it.
                    IconButton(onClick = { finish() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                    Column {
                        // A missing partner name gives the text "Session with " followed by
                        // nothing.
                        Text(
                            text = "Session with ${response?.partner?.name ?: ""}",
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = appFontFamily,
                            lineHeight = 22.sp
                        )
                        // The date shown is the session's end time, formatted with the imported
                        // day-month formatter.
                        Text(
                            text = dateMonthFormat.format(response.endTime) ?: "",
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily,
                            lineHeight = 16.sp
                        )
                    }
                }
                // A 0.5dp divider separates the header from the body.
                Divider(modifier = Modifier.height(0.5.dp))
            }

            // verticalScroll comes before padding, so the 16dp padding is part of the scrolled
            // content rather than a fixed frame around it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
            ) {
                // Both images take weight 1f, so they split the width left over after the 20dp
                // spacer into two equal halves.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Missing before or after URLs are passed as empty strings. What SessionImage
                    // shows for those is up to that component.
                    SessionImage(
                        modifier = Modifier.weight(1f),
                        imageUrl = response.preSessionImages.preDogSession ?: "",
                        label = "Before"
                    )
                    Spacer(Modifier.size(20.dp))
                    SessionImage(
                        modifier = Modifier.weight(1f),
                        imageUrl = response.postSessionImages.postDogSession ?: "",
                        label = "After"
                    )
                }
                Spacer(Modifier.height(16.dp))

                // The feedback prompt appears only when the rating equals 0.0.
                if (!isRated) {
                    Column(
                        modifier = Modifier
                            .border(1.dp, Color.LightGray, RoundedCornerShape(10.dp))
                            .padding(16.dp)
                    ) {
                        Text(
                            text = "How was your grooming\nexperience with us?",
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Center
                        )
                        Text(
                            text = "Your feedback will help us serve you better",
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Gray,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Center
                        )
                        Spacer(Modifier.height(18.dp))
                        // The interaction source is remembered so the clickable row keeps one
                        // stable source across recompositions. With indication set to null, a tap
                        // shows no ripple.
                        val interactionSource = remember { MutableInteractionSource() }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .clickable(interactionSource = interactionSource, indication = null) {
                                    // A tap anywhere on the star row opens the feedback screen.
                                    // The stars are not individually selectable here and carry no
                                    // chosen value.
                                    val feedbackIntent = Intent(
                                        this@CompletedSessionDetailActivity,
                                        FeedbackDogWalkingActivity::class.java
                                    )
                                    // Passes the session id under the key "groomingSessionId", and
                                    // false under "redirect".
                                    feedbackIntent.putExtra("groomingSessionId", response?.id)
                                    feedbackIntent.putExtra("redirect", false)
                                    startActivity(feedbackIntent)
                                },
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // Draws five identical grey star icons. Each takes weight 1f, so they
                            // share the row width evenly around their 40dp size.
                            for (star in 0 until 5) {
                                Icon(
                                    painter = painterResource(R.drawable.star_background),
                                    contentDescription = "Star",
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(horizontal = 6.dp)
                                        .size(40.dp),
                                    tint = Color.Gray
                                )
                            }
                        }
                        Spacer(Modifier.height(8.dp))
                    }
                    Spacer(Modifier.height(20.dp))
                }

                // This bordered card groups the pet, partner, products, address, scheduled time
                // and rating.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(1.dp, Color.LightGray, RoundedCornerShape(10.dp))
                        .padding(16.dp)
                ) {
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only the first pet in the list is named, even when the session lists
                        // several.
                        Text(
                            text = "${response.pets.firstOrNull()?.name}\u2019s session with ${response?.partner?.name ?: ""}",
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Start
                        )
                        // The avatars come in a fixed order, partner photo first and then the
                        // first pet's picture. Empty strings stand in for missing URLs.
                        OverlappingImages(
                            imageUrls = listOf(
                                response?.partner?.photoUrl ?: "",
                                response?.pets?.firstOrNull()?.profilePicUrl ?: ""
                            ),
                            size = 40.dp
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    Divider()
                    Spacer(Modifier.height(14.dp))
                    Text(
                        text = "Session Details",
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily
                    )
                    Spacer(Modifier.height(14.dp))
                    // Adds one line per product title, and a missing title shows as an empty line.
                    // An empty product list adds nothing between the surrounding spacers.
                    response.products.forEach {
                        Text(
                            text = it.product.title ?: "",
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = appFontFamily
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    SectionDivider()
                    Spacer(Modifier.height(8.dp))

                    // Shows the user's address from the fetched session, or empty text when any
                    // link in the chain is null.
                    Text(
                        text = response?.user?.address?.address ?: "",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    )
                    Spacer(Modifier.height(8.dp))
                    SectionDivider()
                    Spacer(Modifier.height(8.dp))

                    // formatDate is called only when scheduledAt is non-null. Otherwise the line
                    // shows empty text.
                    Text(
                        text = response?.scheduledAt?.let(::formatDate) ?: "",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily
                    )
                    Spacer(Modifier.height(8.dp))
                    SectionDivider()
                    Spacer(Modifier.height(8.dp))

                    // SpaceBetween keeps the label group at the left edge and the rating value at
                    // the right edge of the card.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                // phone icon drawable
                                painter = painterResource(2131233235),
                                contentDescription = "phone icon",
                                modifier = Modifier.size(16.dp),
                                tint = Color.Black
                            )
                            Spacer(Modifier.size(10.dp))
                            Text(
                                text = "Your rating for session",
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = appFontFamily
                            )
                        }

                        // rating.toInt() drops the fraction instead of rounding. A rating of 4.5
                        // shows "4 | Loved it", and 3.7 shows "3 | Could be better".
                        if (isRated) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(
                                    painter = painterResource(R.drawable.star_foreground),
                                    contentDescription = "star icon",
                                    modifier = Modifier.size(16.dp),
                                    tint = ratingStarColor
                                )
                                Spacer(Modifier.size(4.dp))
                                Text(
                                    text = "${response?.feedback?.rating?.toInt()} | $ratingLabel",
                                    color = MaterialTheme.colorScheme.onBackground,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = appFontFamily,
                                    lineHeight = 16.sp
                                )
                            }
                        } else {
                            // An unrated session shows a dash where the value would be.
                            Text(
                                text = "-",
                                color = MaterialTheme.colorScheme.onBackground,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = appFontFamily
                            )
                        }
                    }
                }

                // The assistance section sits below the card and outside its border, and scrolls
                // together with the rest of the body.
                Spacer(Modifier.height(24.dp))
                Text(
                    text = "Do you need any assistance?",
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(8.dp))

                // All three support rows do the same thing: open Freshchat conversations when the
                // flag is on, otherwise open TorvavikSupportActivity. The flag is read on each tap,
                // so a change takes effect without recomposition.
                SupportOptionRow(
                    icon = R.drawable.call_icon,
                    modifier = Modifier
                        .clickable {
                            if (sharedPref.getBoolean("isFreshchatEnabled")) {
                                Freshchat.showConversations(this@CompletedSessionDetailActivity)
                            } else {
                                startActivity(
                                    Intent(this@CompletedSessionDetailActivity, TorvavikSupportActivity::class.java)
                                )
                            }
                        }
                        .padding(vertical = 10.dp),
                    title = "Report safety issues"
                )
                // The dividers go only between rows, so the last support row has none under it.
                Divider()

                SupportOptionRow(
                    icon = R.drawable.call_icon,
                    modifier = Modifier
                        .clickable {
                            if (sharedPref.getBoolean("isFreshchatEnabled")) {
                                Freshchat.showConversations(this@CompletedSessionDetailActivity)
                            } else {
                                startActivity(
                                    Intent(this@CompletedSessionDetailActivity, TorvavikSupportActivity::class.java)
                                )
                            }
                        }
                        .padding(vertical = 10.dp),
                    title = "Incorrect Details"
                )
                // Only the titles differ between these rows. The icon, padding and click handling
                // are the same.
                Divider()

                SupportOptionRow(
                    icon = R.drawable.call_icon,
                    modifier = Modifier
                        .clickable {
                            if (sharedPref.getBoolean("isFreshchatEnabled")) {
                                Freshchat.showConversations(this@CompletedSessionDetailActivity)
                            } else {
                                startActivity(
                                    Intent(this@CompletedSessionDetailActivity, TorvavikSupportActivity::class.java)
                                )
                            }
                        }
                        .padding(vertical = 10.dp),
                    title = "Need Help? Chat with us"
                )
            }
        }
    }

}
