/*
 * Turns a ticket id from the intent into a full ticket. It asks SettingsViewModel to load the
 * tickets and watches its ticketList flow. As soon as an emitted list holds a ticket with that id,
 * it starts SupportTicketDetailsActivity with the ticket and closes itself. Until then it shows a
 * centred "Opening ticket" line.
 */
package com.torvavik.screens.chat.help_and_support.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.di.BaseActivity
import app.home.ui.AppColorSchemes.LightColorScheme
import com.torvavik.screens.settings.SettingsViewModel
import com.torvavik.screens.settings.SupportTicketDetailsActivity

/**
 * Opens the ticket whose id comes in the "ticketId" extra: it finds the ticket among the user's
 * tickets and hands it on to the ticket details screen, which shows its conversation.
 */
class TicketDetailsActivity : BaseActivity() {

    val viewModel by viewModels<SettingsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ticketId = intent?.getStringExtra("ticketId") ?: ""
        viewModel.loadTickets()
        setContent {
            MaterialTheme(colorScheme = LightColorScheme) {
                LaunchedEffect(ticketId) {
                    // Ids are compared as strings. A list without the ticket is skipped and
                    // collection waits for the next one, so the loading text stays until a match
                    // arrives.
                    viewModel.ticketList.collect { tickets ->
                        val ticket = tickets.firstOrNull { it.id?.toString() == ticketId } ?: return@collect
                        startActivity(Intent(this@TicketDetailsActivity, SupportTicketDetailsActivity::class.java).apply {
                            putExtra("currentTicket", ticket)
                        })
                        // Finishing removes this loading screen from the back stack, so back
                        // returns to the screen before it.
                        finish()
                    }
                }
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(text = "Opening ticket $ticketId", color = MaterialTheme.colorScheme.onBackground)
                }
            }
        }
    }
}
