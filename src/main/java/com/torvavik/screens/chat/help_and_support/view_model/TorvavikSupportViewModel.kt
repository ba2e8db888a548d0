package com.torvavik.screens.chat.help_and_support.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvavik.screens.chat.help_and_support.model.response.TicketField
import com.torvavik.screens.settings.CreateTicketResponse
import support.TorvavikSupportRepository
import app.util3.AnalyticsTracker

class TorvavikSupportViewModel(
    private val torvavikSupportRepository: TorvavikSupportRepository,
    private val analytics: AnalyticsTracker
) : ViewModel() {

    /**
     * These holders are public and mutable, so anyone holding this view model can post to them as
     * well as observe them.
     */
    val message = MutableLiveData<String>()
    val ticketFields = MutableLiveData<List<TicketField>>()
    val createTicketResult = MutableLiveData<CreateTicketResponse>()
}
