/*
 * Shows one support ticket's conversation in Compose and lets the user reply to it. onCreate reads
 * the ticket from the intent and asks SettingsViewModel once for its conversations. The composable
 * observes two LiveData: the loaded list, and the list posted after a reply. Sending hands the
 * typed text to sendReply and clears the box, and the list on screen changes when the view model
 * posts.
 */
package com.torvavik.screens.dogWalking.newflows

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.BaseActivity
import com.torvavik.screens.settings.FreshdeskTicketsDataModel
import com.torvavik.screens.settings.SettingsViewModel

/** The extra under which CustomerFaqsActivity hands the ticket to the chat. */
const val FR_CHAT_DATA_MODEL = "FR_CHAT_DATA_MODEL"

/**
 * The help conversation of one support ticket (extra FR_CHAT_DATA_MODEL): its replies, oldest
 * first, and a box to send another.
 */
class FreshdeskConversationChatBotActivity : BaseActivity() {

    /**
     * viewModels() scopes this to the activity, so it and its LiveData outlive recompositions and
     * configuration changes.
     */
    private val settingsViewModel by viewModels<SettingsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to a default FreshdeskTicketsDataModel, so the screen still
        // opens, and the fetch below runs with that default's id.
        val ticket = intent.getParcelableExtra<FreshdeskTicketsDataModel>(FR_CHAT_DATA_MODEL) ?: FreshdeskTicketsDataModel()
        val ticketId = ticket.id.toString()
        // This runs in onCreate, so a recreated activity, after a rotation for example, fetches
        // again.
        settingsViewModel.fetchConversations(ticketId)
        setContent {
            MaterialTheme {
                val loaded by settingsViewModel.ticketConversations.observeAsState(emptyList())
                // After a reply is sent the conversation is read back into replyResponse.
                val afterReply by settingsViewModel.replyResponse.observeAsState()
                // From the first non-null replyResponse on, that list is shown in place of
                // ticketConversations. Before then the screen shows ticketConversations, which
                // starts as an empty list.
                val replies = afterReply ?: loaded
                // remember keeps the draft across recompositions, but not across a configuration
                // change.
                var text by remember { mutableStateOf("") }
                Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                    Text(ticket.subject ?: "", style = MaterialTheme.typography.titleLarge)
                    LazyColumn(modifier = Modifier.weight(1f).padding(vertical = 12.dp)) {
                        items(replies) { reply -> Text(reply.text, modifier = Modifier.padding(vertical = 6.dp)) }
                    }
                    Row {
                        OutlinedTextField(value = text, onValueChange = { text = it }, modifier = Modifier.weight(1f))
                        // The button is enabled only for non-blank text. The box is cleared right
                        // after sendReply is called, without waiting for the reply to succeed.
                        Button(
                            onClick = {
                                settingsViewModel.sendReply(ticketId, text)
                                text = ""
                            },
                            enabled = text.isNotBlank(),
                            modifier = Modifier.padding(start = 8.dp)
                        ) { Text("Send") }
                    }
                }
            }
        }
    }
}
