/*
 * Shows one support ticket as a conversation, with a bottom area that switches between a reply
 * box, a rating prompt and a reopen link. onCreate reads the ticket from the intent, asks the view
 * model to load its conversation and satisfaction rating, and then composes renderTicketDetails.
 * That composable observes five view-model streams into local state for as long as it stays in
 * composition. Reply lists fill the bubbles drawn by renderReplyBubble, while the rating and
 * reopen results choose which bottom panel appears. Each bottom panel reports its measured height
 * so the list can end with a spacer of the same size.
 */
package com.torvavik.screens.settings

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import app.di.BaseActivity
import com.app.sploot.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.gowtham.ratingbar.RatingBar
import com.gowtham.ratingbar.StepSize
import com.torvavik.model.user.NewUserModel
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import app.util4.formatDate
import theme.AppFontFamily
import theme.PrimaryColor
import app.home.ui.AppColorSchemes.LightColorScheme
import app.util3.AppUtils
import kotlin.text.isNullOrBlank

/**
 * The screen's composables reach the activity through an explicit parameter and use it in three
 * ways: its view model, its lifecycle as the owner of the observers, and finish() for the back
 * button.
 */
class SupportTicketDetailsActivity : BaseActivity() {
    // ViewModel scoped to the activity lifecycle
    val supportVM: SettingsViewModel by viewModels()

    /** supportVM under the name the ticket details' observers (app/support) read. */
    val settingsViewModel: SettingsViewModel get() = supportVM

    /**
     * Built on first access and kept afterwards. It reads the "USER" string from the activity's
     * shared preferences and parses it as JSON into the user model.
     */
    private val savedUser: NewUserModel? by lazy {
        val sharedPref = sharedPref.preferences
        val userObj = sharedPref.getString("USER", null)

        // A missing or blank entry gives null without any parse attempt.
        if (!userObj.isNullOrBlank()) {
            try {
                val json = JsonParser.parseString(userObj)
                val gson = Gson()
                gson.fromJson(json, NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        } else {
            null
        }
    }

    /**
     * Both fetches start before setContent. Their results reach the UI only through the observers
     * that renderTicketDetails registers during composition. LiveData hands a newly added observer
     * its current value, so a result that arrives before composition is not lost.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the ticket passed in the intent, falling back to an empty one
        val intent = intent
        // On API 33 and above the typed getParcelableExtra overload is used, and below that the
        // deprecated generic form. Both read the same "currentTicket" key.
        val ticketUser: FreshdeskTicketsDataModel = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableExtra("currentTicket", FreshdeskTicketsDataModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.getParcelableExtra<FreshdeskTicketsDataModel>("currentTicket")
            }
            ) ?: FreshdeskTicketsDataModel()

        // Both requests send the ticket id as text. The same id string is used later for replies,
        // ratings and reopening.
        this.supportVM.fetchConversations(ticketUser.id.toString())
        this.supportVM.fetchSatisfactionRating(ticketUser.id.toString())

        setContent {
            MaterialTheme(colorScheme = LightColorScheme) {
                renderTicketDetails(this, ticketUser)
            }
        }
        
    }

     /**
      * The composables sit here rather than at top level and take the activity as an argument
      * instead of using a receiver.
      */
     companion object{
        const val DEFAULT_FLAG = 0

        /** The ticket that a details screen's ticket state holds (app/support/OpenTicketHtmlAction). */
        fun unwrapTicket(ticketState: MutableState<FreshdeskTicketsDataModel?>): FreshdeskTicketsDataModel? = ticketState.value


        /**
         * Outgoing messages align to the end on a fixed warm tint, and incoming ones align to the
         * start on the theme's surface colour. The 40dp gutter on the opposite side keeps a bubble
         * from spanning the full width.
         */
        @Composable
        fun renderReplyBubble(activity: SupportTicketDetailsActivity, model: FreshDeskTicketReplyModel) {
            val isIncoming = model.incoming
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
            ) {
                // Add space if incoming to avoid the text touching the right edge
                Column(modifier = Modifier
                    .align(if (!isIncoming) Alignment.TopEnd else Alignment.TopStart)
                    .padding(
                        start = if (isIncoming) 0.dp else 40.dp,
                        top = 16.dp,
                        end = if (isIncoming) 40.dp else 0.dp)
                    .background(
                        if (isIncoming) MaterialTheme.colorScheme.surface else Color(0xFFFDF3EA),
                        RoundedCornerShape(12.dp))) {
                    // Only incoming messages get the team label, drawn in the primary colour above
                    // the text.
                    if (isIncoming) {
                        Text("zemlo team", color = PrimaryColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFontFamily,
                            modifier = Modifier.padding(horizontal = 10.dp).padding(top = 10.dp))
                    }
                    Text(text = model.text, modifier = Modifier.padding(horizontal = 10.dp).padding(vertical = 6.dp),
                        color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp, fontWeight = FontWeight.Normal, fontFamily = AppFontFamily)
                    // The timestamp aligns to the end of the bubble. The bubble's width comes from
                    // its widest child, which is usually the message text.
                    Text(text = formatDate(model.createdAt),
                        modifier = Modifier.align(Alignment.End).padding(horizontal = 10.dp).padding(end = 10.dp, bottom = 10.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 9.sp, fontWeight = FontWeight.Normal, fontFamily = AppFontFamily)
                }
            }
        }


        /**
         * Holds all screen state in remembered values, so it is lost when the activity is
         * recreated. After a recreation, onCreate fetches again and the observers refill the
         * state.
         */
        @Composable
        public fun renderTicketDetails(activity: SupportTicketDetailsActivity, model: FreshdeskTicketsDataModel){

            val replies = remember { mutableStateOf<List<FreshDeskTicketReplyModel>>(emptyList()) }
            val selectedReply = remember { mutableStateOf<FreshDeskTicketReplyModel?>(null) }
            // Two streams write here: ratingResponse after a submit and satisfactionRating from
            // the initial fetch. Whichever emits last wins, and any non-null value counts as
            // feedback already given.
            val feedbackResult = remember { mutableStateOf<Any?>(null) }
            // Any non-null value means the ticket was reopened on this screen, which brings back
            // the reply bar whatever the status is.
            val reopenResult = remember { mutableStateOf<Any?>(null) }
            var replyText by remember { mutableStateOf("") }
            // Stored in pixels. It stays at 0 until a bottom panel has been laid out, so the
            // trailing spacer starts with no height.
            var bottomBarHeight by remember { mutableStateOf(0) }
            // Starts at 0, and Submit is not blocked at 0, so an untouched rating is sent as 0.
            var rating by remember { mutableStateOf(0f) }
            // The LaunchedEffect keyed on Unit runs once on entering composition and assigns model
            // again. Nothing else here changes currentTicket, so its status stays as it came from
            // the intent.
            var currentTicket by remember { mutableStateOf(model) }

            LaunchedEffect(Unit) {
                currentTicket = model
            }

            // Keyed on the stream object, the observer is added with the activity as lifecycle
            // owner and removed in onDispose. This means leaving composition, or a change of key,
            // never leaves a second observer writing into stale state.
            DisposableEffect(activity.supportVM.ticketConversations) {
                val observer = Observer<List<FreshDeskTicketReplyModel>> { replies.value = it }
                activity.supportVM.ticketConversations.observe(activity, observer)
                onDispose { activity.supportVM.ticketConversations.removeObserver(observer) }
            }
            // A reply response replaces the whole list instead of appending to it. After sending,
            // the screen shows exactly the list carried by this response.
            DisposableEffect(activity.supportVM.replyResponse) {
                val observer = Observer<List<FreshDeskTicketReplyModel>> { replies.value = it }
                activity.supportVM.replyResponse.observe(activity, observer)
                onDispose { activity.supportVM.replyResponse.removeObserver(observer) }
            }
            // Filling feedbackResult on a successful submit swaps the rating prompt for the closed
            // message.
            DisposableEffect(activity.supportVM.ratingResponse) {
                val observer = Observer<Any?> { feedbackResult.value = it }
                activity.supportVM.ratingResponse.observe(activity, observer)
                onDispose { activity.supportVM.ratingResponse.removeObserver(observer) }
            }
            // A rating that already exists from the initial fetch skips the prompt straight away.
            DisposableEffect(activity.supportVM.satisfactionRating) {
                val observer = Observer<Any?> { feedbackResult.value = it }
                activity.supportVM.satisfactionRating.observe(activity, observer)
                onDispose { activity.supportVM.satisfactionRating.removeObserver(observer) }
            }
            // Only reopenResult reads this stream. Its value matters only in being non-null.
            DisposableEffect(activity.supportVM.reopenResponse) {
                val observer = Observer<Any?> { reopenResult.value = it }
                activity.supportVM.reopenResponse.observe(activity, observer)
                onDispose { activity.supportVM.reopenResponse.removeObserver(observer) }
            }

            Box(modifier = Modifier.fillMaxSize()) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // The header row stays fixed while the conversation list below it scrolls.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.background),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconButton(onClick = { activity.finish() }) {
                            Icon(Icons.Default.ArrowBack, contentDescription = null)
                        }
                        // The title is built from currentTicket's id. For the empty fallback
                        // ticket, it shows whatever that default id prints as.
                        Text("Ticket #${currentTicket.id}",fontSize = 17.sp,modifier = Modifier.padding(start = 12.dp),
                            color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.SemiBold, fontFamily = AppFontFamily)
                    }
                    // Items are unkeyed and placed by position, so a replaced list recomposes its
                    // bubbles in order.
                    LazyColumn {
                        items(replies.value) { reply ->
                            renderReplyBubble(activity, reply)
                        }
                        // Keeps the last reply clear of the bottom bar
                        item {
                            // Converts the measured pixels to dp with the current density. For
                            // example, 168 px at density 2.0 gives 84 dp.
                            Spacer(modifier = Modifier.height(with(LocalDensity.current) { bottomBarHeight.toDp() }))
                        }
                    }
                }

                // Tickets with status 4 or 5 no longer take replies, unless reopened here
                if (reopenResult.value != null || (currentTicket.status != 4 && currentTicket.status != 5)) {
                    // Reached when the ticket is open or was reopened here. For example, status 5
                    // with no reopen result falls to the else branch, and status 2 lands here.
                    // Every panel feeds bottomBarHeight, so the spacer matches whichever panel is
                    // showing.
                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .onGloballyPositioned { bottomBarHeight = it.size.height },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A weight of 1 gives the input box all the width left over beside the
                        // send button.
                        Row(
                            modifier = Modifier
                                .weight(1f, fill = true)
                                .padding(end = 20.dp)
                                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
                                .border(0.5.dp, MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(8.dp)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Multi-line input grows with its text up to 150dp. The decoration box
                            // only draws the bare field, so there is no placeholder.
                            BasicTextField(
                                value = replyText,
                                onValueChange = { replyText = it },
                                modifier = Modifier
                                    .weight(1f, fill = true)
                                    .heightIn(max = 150.dp)
                                    .padding(12.dp),
                                singleLine = false,
                                decorationBox = { innerTextField -> innerTextField() }
                            )
                        }
                        // Text that is empty or only whitespace is ignored, so the button does
                        // nothing for it.
                        IconButton(
                            onClick = {
                                if (replyText.isNotBlank()) {
                                    // The field is cleared as soon as the text is handed to the
                                    // view model, without waiting. The conversation updates when
                                    // replyResponse emits.
                                    activity.supportVM.sendReply(currentTicket.id.toString(), replyText)
                                    replyText = ""
                                }
                            },
                            modifier = Modifier
                                .size(15.dp)
                                .clip(CircleShape)
                                .background(PrimaryColor)
                        ) {
                            Icon(Icons.Default.Send, contentDescription = null)
                        }
                    }
                } else {
                    // With no feedback, the rating prompt appears. Once any rating value exists,
                    // the closed notice with the reopen link appears instead.
                    val feedback = feedbackResult.value
                    if (feedback == null) {
                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                                .onGloballyPositioned { bottomBarHeight = it.size.height },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                "How was your conversation experience with us ?",
                                modifier = Modifier.padding(horizontal = 50.dp).padding(top = 20.dp),
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 19.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = AppFontFamily,
                                textAlign = TextAlign.Center
                            )
                            Text(
                                "Your feedback will help us serve you better ",
                                modifier = Modifier.padding(horizontal = 50.dp).padding(top = 12.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = AppFontFamily,
                                textAlign = TextAlign.Center
                            )
                            // Half steps allow values such as 3.5. Both the drag callback and the
                            // final callback store into rating, so Submit always sends the latest
                            // position.
                            RatingBar(
                                value = rating,
                                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 30.dp),
                                size = 50.dp,
                                stepSize = StepSize.HALF,
                                painterEmpty = painterResource(R.drawable.star_background),
                                painterFilled = painterResource(R.drawable.star_foreground),
                                onValueChange = { rating = it },
                                onRatingChanged = { rating = it }
                            )
                            // Sends the current rating for this ticket id. The panel stays until
                            // ratingResponse emits a non-null value.
                            Button(
                                onClick = { activity.supportVM.submitRating(currentTicket.id.toString(), rating) },
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 30.dp).fillMaxWidth(),
                                colors = ButtonDefaults.buttonColors(containerColor = PrimaryColor)
                            ) {
                                Text("Submit Feedback ", modifier = Modifier.padding(horizontal = 16.dp, vertical = 5.dp))
                            }
                        }
                    } else {
                        // This panel shares the bottom anchor and height reporting with the other
                        // panels, so the list spacer still matches its height.
                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                                .onGloballyPositioned { bottomBarHeight = it.size.height },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                "This has been marked as closed. If you have any other queries regarding this issue.",
                                modifier = Modifier.padding(horizontal = 30.dp).padding(top = 20.dp),
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = AppFontFamily,
                                textAlign = TextAlign.Center
                            )
                            // Tapping asks the view model to reopen the ticket. A non-null
                            // reopenResponse then brings back the reply bar in place of this
                            // panel.
                            Text(
                                "I want to talk to zemlo team",
                                modifier = Modifier
                                    .padding(horizontal = 30.dp)
                                    .padding(vertical = 30.dp)
                                    .clickable { activity.supportVM.reopenTicket(currentTicket.id.toString()) },
                                color = PrimaryColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = AppFontFamily,
                                textDecoration = TextDecoration.Underline,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }

        }

     }
}
