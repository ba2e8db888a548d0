/*
 * Runs a guided help-and-support chat. The user narrows a problem through three levels of options
 * (service, issue, detail) taken from the first ticket field's choices, then types a message that
 * is sent as a ticket. The activity asks the view model for ticket fields on creation, and the
 * screen copies the view model's ticket fields, create-ticket result and message LiveData into
 * Compose state through observers. Each selection is written to shared preferences when it is
 * made, and an empty conversation is rebuilt from those saved selections, so a fresh composition
 * resumes at the saved level. Once a ticket result arrives, the input row gives way to a
 * confirmation panel that links to the ticket details screen and, for priority 4 tickets, offers a
 * callback request.
 */
package com.torvavik.screens.chat.help_and_support.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Observer
import app.home.ui.AppColorSchemes.LightColorScheme as SplootColorScheme
import app.di.BaseActivity
import chat.ChatMessage
import com.app.sploot.R
import com.torvavik.screens.chat.help_and_support.model.response.TicketField
import com.torvavik.screens.chat.help_and_support.view_model.TorvavikSupportViewModel
import com.torvavik.screens.settings.CreateTicketResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.ActionTextColor
import theme.AppFontFamily
import theme.ChatBorderColor
import theme.SendButtonColor

/**
 * Hosts the support chat. State that must outlive a composition lives in the view model and in
 * sharedPref, and each new composition starts everything else from its initial value.
 */
class TorvavikSupportActivity : BaseActivity() {

    /**
     * Obtained through viewModels(), so it is scoped to this activity and survives configuration
     * changes, while the remembered Compose state in the screen does not.
     */
    val viewModel by viewModels<TorvavikSupportViewModel>()

    val screenName = "chat support"

    companion object {
        /** Whether the chat shows, as its screen's state holds it (SpacerContent). */
        fun isChatVisible(state: MutableState<Boolean>): Boolean = state.value

        /** Whether the form shows, as its screen's state holds it (SpacerContent). */
        fun isFormVisible(state: MutableState<Boolean>): Boolean = state.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requested before setContent, so the load is already under way when the screen's
        // ticketFields observer registers. A value posted earlier still reaches that observer,
        // because LiveData hands its current value to each new active observer.
        viewModel.loadTicketFields()

        // Because TorvavikSupportScreen is a member of the activity, it reaches viewModel,
        // sharedPref, finish() and startActivity without needing parameters.
        setContent {
            MaterialTheme(colorScheme = SplootColorScheme) {
                TorvavikSupportScreen()
            }
        }
    }

    /**
     * Builds the whole chat. Three observers feed view-model results into local state, and two
     * effects keep the message list scrolled and rebuilt. A Box stacks the message list under one
     * of two bottom panels: the input row while typing, and the confirmation once a ticket exists.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TorvavikSupportScreen() {
        // service, issue and detailedIssue are plain locals, not remembered, so every
        // recomposition re-reads them from preferences. For that reason each click handler writes
        // a new value both to the local and to sharedPref; otherwise the next recomposition would
        // bring back the old value. An empty string means that level has not been chosen.
        var service = sharedPref.getString("TorvavikSupportChatService") ?: ""
        var issue = sharedPref.getString("TorvavikSupportChatIssue") ?: ""
        var detailedIssue = sharedPref.getString("TorvavikSupportChatDetailedIssue") ?: ""
        // chatTime is only read in this screen. When it is 0, every timestamp and the date header
        // fall back to the current time.
        val chatTime = sharedPref.getLong("TorvavikSupportChatTime")
        val focusManager = LocalFocusManager.current
        // ticketCreated and showInputField together choose what sits under the list: options when
        // both are false, the input row, or the confirmation panel. ticketCreated also stops the
        // size effect from reopening the input.
        var ticketCreated by remember { mutableStateOf(false) }
        var showInputField by remember { mutableStateOf(false) }
        // showCallbackDialog drives the confirmation dialog at the end of this function.
        // callbackEnabled starts true and is set false when that dialog closes, after which the
        // callback link is dimmed and no longer clickable.
        val showCallbackDialog = remember { mutableStateOf(false) }
        val callbackEnabled = remember { mutableStateOf(true) }
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        var message by remember { mutableStateOf("") }
        // Snapshot copy of viewModel.ticketFields, so that its size can key the rebuild effect.
        // Only the first field's choices are read anywhere in this screen.
        val ticketFields = remember { mutableStateListOf<TicketField>() }
        // The conversation as shown. Entries are only ever appended, never removed, so going back
        // adds new prompts below the old ones instead of rewinding the list.
        val messages = remember { mutableStateListOf<ChatMessage>() }

        // Keeps the latest message in view and opens the input once the conversation is long enough
        LaunchedEffect(messages.size) {
            // A conversation rebuilt with all three choices saved holds exactly 7 messages
            // (prompt, service, prompt, issue, prompt, detail, closing prompt) and ends in one
            // without options, so the input opens. The tap path reaches the same 7: one prompt
            // plus an echo and a prompt for each level. A sent message's echo also has no options,
            // so the input stays open until ticketCreated turns true.
            showInputField = messages.size >= 7 && messages.last().choicesList.isEmpty() && !ticketCreated
            if (messages.isNotEmpty()) {
                // The scroll is launched in the remembered scope rather than the effect's own, so
                // it keeps running even when the next size change restarts this effect.
                coroutineScope.launch {
                    listState.animateScrollToItem(messages.size - 1)
                }
            }
        }

        // Rebuilds the conversation from the saved selections
        LaunchedEffect(ticketFields.size, service, issue) {
            // Every rebuilt message gets the same timestamp: the saved chatTime, or the current
            // time when none was saved.
            fun addMessage(text: String, isUser: Boolean, options: List<String> = emptyList()) {
                messages.add(
                    ChatMessage(
                        text,
                        if (chatTime == 0L) System.currentTimeMillis() else chatTime,
                        options,
                        isUser
                    )
                )
            }

            // The choices form three levels. Top-level keys are services, each service maps to a
            // map whose keys are issues, and each issue maps to a list of detail strings. A
            // missing or non-map value here gives no options.
            val choices = ticketFields.firstOrNull()?.choices as? Map<String, Any?> ?: emptyMap()
            // Runs only on an empty list, so a change of service or issue after the user starts
            // tapping does not duplicate the conversation. It fills the list when ticket fields
            // first arrive, or when a fresh composition starts with no messages.
            if (messages.isEmpty() && ticketFields.isNotEmpty()) {
                addMessage("Please select from below options to help us assist you", false, choices.keys.map { it })
                // With choices {A: {B: [C, D]}} and saved service A and issue B, this adds A, then
                // the issue prompt offering go-back and B, then B and the detail prompt offering
                // go-back, C and D.
                if (!service.isNullOrEmpty()) {
                    addMessage(service, true)
                    val issues = (choices[service] as Map<String, Any?>?)?.keys?.map { it.toString() } ?: emptyList()
                    addMessage(
                        "Please select from below options to further describe the issue",
                        false,
                        listOf("\u2b05\ufe0f Go back to previous menu") + issues
                    )
                    if (!issue.isNullOrEmpty()) {
                        addMessage(issue, true)
                        val details = (choices[service] as Map<String, Any?>?)?.get(issue) as List<String>? ?: emptyList()
                        addMessage(
                            "Please select from below options to further describe the issue",
                            false,
                            listOf("\u2b05\ufe0f Go back to previous menu") + details
                        )
                        // With all three levels saved, no options are left to pick, and the input
                        // row opens directly under the closing prompt.
                        if (!detailedIssue.isNullOrEmpty()) {
                            addMessage(detailedIssue, true)
                            showInputField = true
                            addMessage("Please provide additional information so that we can assist you better.", false)
                        }
                    }
                }
            }
        }

        // DisposableEffect registers the observer once per key instead of on every recomposition,
        // and onDispose removes it when the screen leaves composition, so recompositions do not
        // add duplicate observers. The two observers below follow the same pattern.
        DisposableEffect(viewModel.message) {
            // Null or empty messages are ignored; anything else is shown as a short toast.
            val observer = Observer<String?> { error ->
                if (!error.isNullOrEmpty()) {
                    Toast.makeText(this@TorvavikSupportActivity, error, Toast.LENGTH_SHORT).show()
                }
            }
            // Observed with the activity as lifecycle owner, so delivery waits while the activity
            // is not started.
            viewModel.message.observe(this@TorvavikSupportActivity, observer)
            onDispose {
                viewModel.message.removeObserver(observer)
            }
        }

        // Starts as a default response. Its fields are shown only after ticketCreated becomes
        // true, which happens in the same observer call that replaces it.
        var ticketResponse by remember { mutableStateOf(CreateTicketResponse()) }

        DisposableEffect(viewModel.createTicketResult) {
            val observer = Observer<CreateTicketResponse?> { response ->
                if (response != null) {
                    // A null result is ignored. A non-null one swaps the input row for the
                    // confirmation panel, and ticketCreated keeps the size effect from reopening
                    // the input.
                    ticketResponse = response
                    showInputField = false
                    ticketCreated = true
                }
            }
            viewModel.createTicketResult.observe(this@TorvavikSupportActivity, observer)
            onDispose {
                viewModel.createTicketResult.removeObserver(observer)
            }
        }

        // Each delivery replaces the snapshot list, which changes ticketFields.size and reruns the
        // rebuild effect.
        DisposableEffect(viewModel.ticketFields) {
            val observer = Observer<List<TicketField>?> { fields ->
                ticketFields.clear()
                if (fields != null) {
                    ticketFields.addAll(fields)
                }
            }
            viewModel.ticketFields.observe(this@TorvavikSupportActivity, observer)
            onDispose {
                viewModel.ticketFields.removeObserver(observer)
            }
        }

        // Height of the bottom panel, so the list can leave room for it
        var bottomBarHeight by remember { mutableStateOf(0.dp) }
        // Used to turn the panels' measured pixel heights into dp.
        val density = LocalDensity.current

        // Top bar above a Box. In the Box the message list fills the space and the bottom panels
        // are overlaid at its bottom edge rather than placed after the list, so the list's
        // trailing spacer is what keeps the last messages clear of them.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxSize()
        ) {
            // Both the back arrow and the End chat button call finish().
            TopAppBar(
                title = {
                    Text(text = "Help & Support")
                },
                navigationIcon = {
                    IconButton(onClick = { finish() }) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    Button(
                        onClick = { finish() },
                        modifier = Modifier
                            .height(30.dp)
                            .padding(end = 10.dp),
                        shape = RoundedCornerShape(6.dp),
                        colors = ButtonDefaults.buttonColors(contentColor = MaterialTheme.colorScheme.onBackground),
                        border = BorderStroke(1.dp, ChatBorderColor),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(text = "End chat", modifier = Modifier.padding(horizontal = 8.dp))
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
            )
            Divider(modifier = Modifier.height(0.5.dp))

            val optionsEnabled = remember { mutableStateOf(true) }

            Box(modifier = Modifier.fillMaxSize()) {
                Column(modifier = Modifier.fillMaxSize()) {
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        state = listState
                    ) {
                        // Nothing is listed until ticket fields have loaded and at least one
                        // message exists; the date header and the messages then appear together.
                        if (messages.isNotEmpty() && ticketFields.isNotEmpty()) {
                            item {
                                // One date for the whole chat, shown as day, abbreviated month and
                                // four-digit year in the device locale. It comes from chatTime, or
                                // from now when none is saved. The formatter is created on each
                                // composition of this item.
                                Text(
                                    text = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                                        .format(Date(if (chatTime == 0L) System.currentTimeMillis() else chatTime)),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 8.dp),
                                    textAlign = TextAlign.Center,
                                    fontSize = 12.sp
                                )
                            }
                            // Items are keyed by position only, which holds together because
                            // messages are only appended.
                            items(messages.size) { index ->
                                val chatMessage = messages[index]
                                // User messages align to the end edge and support prompts to the
                                // start edge.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp, vertical = 4.dp),
                                    horizontalAlignment = if (chatMessage.isUserMessage) Alignment.End else Alignment.Start
                                ) {
                                    Text(
                                        text = chatMessage.title,
                                        modifier = Modifier
                                            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
                                            .padding(12.dp),
                                        color = MaterialTheme.colorScheme.onBackground,
                                        fontSize = 14.sp,
                                        fontFamily = AppFontFamily
                                    )
                                    // Options are only offered on the latest message
                                    if (optionsEnabled.value && index == messages.lastIndex && !showInputField && !ticketCreated) {
                                        // Each option is a bordered, clickable label. A tap
                                        // appends the user's echo and then the next prompt in one
                                        // handler, so the size effect sees both additions at once.
                                        chatMessage.choicesList.forEach { option ->
                                            Text(
                                                text = option,
                                                modifier = Modifier
                                                    .padding(top = 8.dp)
                                                    .border(1.dp, ChatBorderColor, RoundedCornerShape(8.dp))
                                                    .clickable {
                                                        // The choices are read again at tap time, so the
                                                        // handler uses the fields loaded now, not those from
                                                        // when the item was composed.
                                                        val choices = ticketFields.firstOrNull()?.choices as? Map<String, Any?> ?: emptyMap()
                                                        val now = System.currentTimeMillis()
                                                        messages.add(ChatMessage(option, now, emptyList(), true))
                                                        // Branches are tested in order. Go-back comes first,
                                                        // so its text is never stored as a service, issue or
                                                        // detail. After that, the first empty level takes
                                                        // the tapped option. With {A: {B: [C, D]}}, tapping
                                                        // A sets service, tapping B sets issue, and tapping
                                                        // C sets detailedIssue and opens the input.
                                                        when {
                                                            option == "\u2b05\ufe0f Go back to previous menu" -> {
                                                                // Go-back clears only the deepest chosen level. With
                                                                // an issue saved, it returns to that service's issue
                                                                // list; otherwise it clears the service and
                                                                // re-offers the top-level services.
                                                                if (issue.isNotEmpty()) {
                                                                    issue = ""
                                                                    sharedPref.putString("TorvavikSupportChatIssue", issue)
                                                                    val issues = (choices[service] as? Map<String, Any?>)?.keys?.map { it.toString() } ?: emptyList()
                                                                    messages.add(
                                                                        ChatMessage(
                                                                            "Please select from below options to further describe the issue",
                                                                            now,
                                                                            listOf("\u2b05\ufe0f Go back to previous menu") + issues,
                                                                            false
                                                                        )
                                                                    )
                                                                } else {
                                                                    service = ""
                                                                    sharedPref.putString("TorvavikSupportChatService", service)
                                                                    messages.add(
                                                                        ChatMessage(
                                                                            "Please select from below options to help us assist you",
                                                                            now,
                                                                            choices.keys.map { it },
                                                                            false
                                                                        )
                                                                    )
                                                                }
                                                            }
                                                            // The issue prompt offers go-back plus the service's
                                                            // issue keys. A service with no issue map offers
                                                            // go-back alone.
                                                            service.isEmpty() -> {
                                                                service = option
                                                                sharedPref.putString("TorvavikSupportChatService", service)
                                                                val issues = (choices[service] as? Map<String, Any?>)?.keys?.map { it.toString() } ?: emptyList()
                                                                messages.add(
                                                                    ChatMessage(
                                                                        "Please select from below options to further describe the issue",
                                                                        now,
                                                                        listOf("\u2b05\ufe0f Go back to previous menu") + issues,
                                                                        false
                                                                    )
                                                                )
                                                            }
                                                            issue.isEmpty() -> {
                                                                issue = option
                                                                sharedPref.putString("TorvavikSupportChatIssue", issue)
                                                                // The details are the list stored under service and
                                                                // issue; a missing or non-list value leaves only
                                                                // go-back.
                                                                val details = (choices[service] as? Map<String, Any?>)?.get(issue) as? List<String> ?: emptyList()
                                                                messages.add(
                                                                    ChatMessage(
                                                                        "Please select from below options to further describe the issue",
                                                                        now,
                                                                        listOf("\u2b05\ufe0f Go back to previous menu") + details,
                                                                        false
                                                                    )
                                                                )
                                                            }
                                                            else -> {
                                                                // Last level. The option becomes detailedIssue, and
                                                                // the options disappear because showInputField is
                                                                // now true. The closing prompt carries no options,
                                                                // which matches what the size effect checks.
                                                                detailedIssue = option
                                                                sharedPref.putString("TorvavikSupportChatDetailedIssue", detailedIssue)
                                                                showInputField = true
                                                                messages.add(
                                                                    ChatMessage(
                                                                        "Please provide additional information so that we can assist you better.",
                                                                        now,
                                                                        emptyList(),
                                                                        false
                                                                    )
                                                                )
                                                            }
                                                        }
                                                    }
                                                    .padding(horizontal = 12.dp, vertical = 8.dp),
                                                color = ActionTextColor,
                                                fontSize = 14.sp
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // A small gap under the last option while no bottom panel is shown.
                        if (!showInputField && !ticketCreated) {
                            item {
                                Spacer(modifier = Modifier.height(16.dp))
                            }
                        }
                        item {
                            // While a bottom panel covers the list, this spacer takes the panel's
                            // measured height so the final message can scroll above it.
                            Spacer(modifier = Modifier.height(if (showInputField || ticketCreated) bottomBarHeight else 0.dp))
                        }
                    }
                }

                // The input row slides up by its own full height over 300 ms. It vanishes at once
                // when hidden, leaving the space free for the confirmation panel.
                androidx.compose.animation.AnimatedVisibility(
                    visible = showInputField,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    enter = slideInVertically(animationSpec = tween(durationMillis = 300)) { it },
                    exit = ExitTransition.None
                ) {
                    // Measures the row after layout and stores its height in dp for the list's
                    // trailing spacer.
                    Row(
                        modifier = Modifier
                            .onGloballyPositioned { coordinates ->
                                bottomBarHeight = with(density) { coordinates.size.height.toDp() }
                            }
                            .background(MaterialTheme.colorScheme.background)
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 20.dp)
                                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(8.dp))
                                .border(1.dp, ChatBorderColor, RoundedCornerShape(8.dp)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Multi-line field that grows up to 150 dp and then scrolls within
                            // that height. Done on the keyboard only clears focus.
                            BasicTextField(
                                value = message,
                                onValueChange = { message = it },
                                modifier = Modifier
                                    .weight(1f)
                                    .heightIn(max = 150.dp)
                                    .padding(12.dp),
                                textStyle = TextStyle(
                                    color = MaterialTheme.colorScheme.onBackground,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                    lineHeight = 20.sp
                                ),
                                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                                singleLine = false,
                                decorationBox = { innerTextField ->
                                    Box {
                                        // The placeholder is drawn behind the inner field only
                                        // while the text is empty.
                                        if (message.isEmpty()) {
                                            Text(text = "Type your message", color = Color.Gray, fontSize = 16.sp)
                                        }
                                        innerTextField()
                                    }
                                }
                            )
                        }
                        // Send ignores blank or whitespace-only text. Otherwise it echoes the
                        // message into the list, asks the view model to create a ticket from the
                        // three saved selections and the text, and then clears the field.
                        androidx.compose.material.IconButton(
                            onClick = {
                                focusManager.clearFocus()
                                if (message.isNotBlank()) {
                                    messages.add(ChatMessage(message, System.currentTimeMillis(), emptyList(), true))
                                    viewModel.createTicket(service, issue, detailedIssue, message)
                                    message = ""
                                }
                            },
                            modifier = Modifier
                                .size(40.dp)
                                .clip(CircleShape)
                                .background(SendButtonColor)
                        ) {
                            Icon(imageVector = Icons.Filled.Send, contentDescription = "Send", tint = Color.White)
                        }
                    }
                }

                // Enters after a 300 ms delay, so it slides up once the input row has gone. It
                // shares bottomBarHeight with the input row, and whichever panel was laid out last
                // sets the spacer.
                androidx.compose.animation.AnimatedVisibility(
                    visible = ticketCreated,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    enter = slideInVertically(animationSpec = tween(durationMillis = 300, delayMillis = 300)) { it }
                ) {
                    Column(
                        modifier = Modifier
                            .onGloballyPositioned { coordinates ->
                                bottomBarHeight = with(density) { coordinates.size.height.toDp() }
                            }
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.surface)
                            .padding(horizontal = 16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.size(20.dp))
                        Text(
                            text = "We have received your issue and one of our agent will address your issue in 1-2 working hours",
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFontFamily,
                            letterSpacing = -0.23.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 22.sp
                        )
                        Spacer(modifier = Modifier.size(8.dp))
                        // If customFields is null, the issue part shows the word null, because a
                        // Kotlin string template renders a null that way.
                        Text(
                            text = "ID: ${ticketResponse.id} | Issue: ${ticketResponse.customFields?.issueTitle}",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFontFamily,
                            letterSpacing = -0.23.sp,
                            lineHeight = 15.sp
                        )
                        Spacer(modifier = Modifier.size(8.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceAround,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Callbacks are only offered for priority 4 tickets
                            if (ticketResponse.priority == 4) {
                                // Dimmed to 70% opacity once callbackEnabled is false; the
                                // clickable below is disabled at the same moment.
                                Row(
                                    modifier = Modifier.then(
                                        if (!callbackEnabled.value) Modifier.graphicsLayer(alpha = 0.7f) else Modifier
                                    ),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Image(
                                        painter = painterResource(R.drawable.call_walker_icon),
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp)
                                    )
                                    Text(
                                        text = "Request callback",
                                        modifier = Modifier.clickable(enabled = callbackEnabled.value) {
                                            // Opens the confirmation dialog and asks the view
                                            // model for a callback with the ticket response, the
                                            // saved service and whatever the message field holds
                                            // at that moment.
                                            showCallbackDialog.value = true
                                            viewModel.requestCallback(ticketResponse, service, message)
                                        },
                                        color = ActionTextColor,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = AppFontFamily,
                                        letterSpacing = -0.23.sp,
                                        textDecoration = TextDecoration.Underline,
                                        lineHeight = 20.sp
                                    )
                                }
                            }
                            Text(
                                text = "View my ticket",
                                modifier = Modifier.clickable {
                                    // Opens the ticket details screen, passing the ticket id as a
                                    // string extra under ticketId.
                                    startActivity(
                                        Intent(this@TorvavikSupportActivity, TicketDetailsActivity::class.java)
                                            .putExtra("ticketId", ticketResponse.id.toString())
                                    )
                                },
                                color = ActionTextColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppFontFamily,
                                letterSpacing = -0.23.sp,
                                textDecoration = TextDecoration.Underline,
                                lineHeight = 20.sp
                            )
                        }
                        Spacer(modifier = Modifier.size(16.dp))
                    }
                }
            }
        }

        // The dialog and its timer exist only while showCallbackDialog is true. Because the effect
        // sits inside this branch, closing the dialog early removes it from composition and
        // cancels the pending timer, and each new showing starts a fresh one.
        if (showCallbackDialog.value) {
            // Closes the confirmation on its own after two seconds
            LaunchedEffect(Unit) {
                delay(2000L)
                showCallbackDialog.value = false
                callbackEnabled.value = false
            }
            // Dismissing by tapping outside or pressing back does the same as the timer: it closes
            // the dialog and turns callback requests off.
            Dialog(onDismissRequest = {
                showCallbackDialog.value = false
                callbackEnabled.value = false
            }) {
                Surface(shape = RoundedCornerShape(8.dp)) {
                    Text(
                        text = "We will call you back shortly",
                        modifier = Modifier.padding(16.dp)
                    )
                }
            }
        }
    }
}
