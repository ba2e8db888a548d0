/*
 * Compose entry point that draws nothing itself and hands rendering over to the given activity's
 * TicketListScreen.
 */
package com.torvavik.screens.settings

import androidx.compose.runtime.Composable

@Composable
fun AllSupportTicketsContent(
    activity: AllSupportTicketsActivity,
) {
    activity.TicketListScreen()
}
