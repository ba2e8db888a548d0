/*
 * Connects the support chat screen to the support repository. Each public method starts a
 * coroutine in viewModelScope, calls the repository's data source and posts the outcome to
 * LiveData. Loaded fields go to ticketFields and a created ticket goes to createTicketResult.
 * Every failure goes to the shared message field with a fallback text, and so does a success whose
 * payload is missing. requestCallback works on a CreateTicketResponse, such as the one
 * createTicket posts.
 */
package com.torvavik.screens.chat.help_and_support.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvavik.screens.chat.help_and_support.model.response.TicketField
import com.torvavik.screens.settings.CreateTicketResponse
import kotlinx.coroutines.launch
import networking.NetworkResponse.ResponseType
import support.TorvavikSupportRepository
import support.UpdateTicketSuspend
import app.util3.AnalyticsTracker

class TorvavikSupportViewModel(
    private val torvavikSupportRepository: TorvavikSupportRepository,
    private val analytics: AnalyticsTracker
) : ViewModel() {

    /**
     * This is the single error channel for all three calls, so an observer cannot tell which
     * request failed.
     */
    val message = MutableLiveData<String>()
    val ticketFields = MutableLiveData<List<TicketField>>()
    val createTicketResult = MutableLiveData<CreateTicketResponse>()

    /**
     * Loads the ticket fields whose choices drive the support chat's menus.
     */
    fun loadTicketFields() {
        viewModelScope.launch {
            val response = torvavikSupportRepository.torvavikSupportDataSource.getTicketFields()
            // The fields sit three levels deep in the response, and a null at any level counts as
            // a failure.
            val fields = response.data?.data?.data
            if (response.type == ResponseType.SUCCESS && fields != null) ticketFields.postValue(fields)
            else message.postValue(response.message ?: "Could not load the support options")
        }
    }

    /**
     * Raises a ticket from the three menu choices and the typed description.
     */
    fun createTicket(service: String, issue: String, detailedIssue: String, description: String) {
        viewModelScope.launch {
            val response = torvavikSupportRepository.torvavikSupportDataSource
                .postTicketFieldsData(service, issue, detailedIssue, description)
            val ticket = response.data?.data
            // A success without a ticket body is reported as an error rather than posted.
            if (response.type == ResponseType.SUCCESS && ticket != null) createTicketResult.postValue(ticket)
            else message.postValue(response.message ?: "Could not create the ticket")
        }
    }

    /**
     * Marks the ticket as asking for a call back, keeping its status.
     */
    fun requestCallback(ticket: CreateTicketResponse, service: String, description: String) {
        viewModelScope.launch {
            // Sends the ticket's id as a string and its current status, using 2 when the status is
            // null. A success posts nothing, so callers only hear about failures.
            val response = UpdateTicketSuspend(torvavikSupportRepository, ticket.id.toString(), ticket.status ?: 2, "yes")()
            if (response.type != ResponseType.SUCCESS) message.postValue(response.message ?: "Could not request a call back")
        }
    }
}
