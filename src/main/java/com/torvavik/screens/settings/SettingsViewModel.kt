package com.torvavik.screens.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support.PostTicketFeedbackContinuation
import app.support.PostTicketReplyContinuation
import app.support.SupportRepository
import app.util3.AnalyticsTracker
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import networking.NetworkResponse.ResponseType
import kotlin.math.ceil

/**
 * Support tickets of the signed-in user: the ticket list, one ticket's replies, its rating and
 * reopening. Results reach the screens through the flows and LiveData below; failures through
 * statusMessage.
 */
class SettingsViewModel(
    val repository: SupportRepository,
    val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    val statusMessage = MutableLiveData<String>()

    /** statusMessage under the name the ticket list's status observers read. */
    val status: LiveData<String> get() = statusMessage

    /** statusMessage under the name the ticket details' screen-state observers read (app/support/ScreenStateDisposable). */
    val screenState: LiveData<String> get() = statusMessage

    /** Each loaded ticket list, for the ticket list's observers (app/support/TicketsObserverEffect). */
    val tickets = MutableLiveData<ArrayList<FreshdeskTicketsDataModel>>()
    /** The tickets, under the names that the walking FAQ screen's observers read (FaqDisposableEffect, ObserverDisposable5). */
    val freshdeskTickets get() = tickets
    val faqs get() = tickets

    val ticketList = MutableStateFlow<List<FreshdeskTicketsDataModel>>(emptyList())

    val singleTicketDetails = MutableStateFlow<FreshdeskTicketsDataModel?>(null)

    val ticketConversations = MutableLiveData<List<FreshDeskTicketReplyModel>>()

    /** ticketConversations as the ticket's reply observers read it (app/support/ReplyLoadEffect): the loaded lists are ArrayLists. */
    @Suppress("UNCHECKED_CAST")
    val ticketReplies: LiveData<ArrayList<FreshDeskTicketReplyModel>> get() = ticketConversations as LiveData<ArrayList<FreshDeskTicketReplyModel>>

    /**
     * The whole reply list again after a reply was sent, so the screen shows it in place.
     */
    val replyResponse = MutableLiveData<List<FreshDeskTicketReplyModel>>()

    /**
     * The reply that was just sent.
     */
    val replyData: LiveData<Any?> = MutableLiveData()

    /** The same LiveData object as replyData, which only ever holds a reply (app/support/ReplyAddEffect). */
    @Suppress("UNCHECKED_CAST")
    val newReply: LiveData<FreshDeskTicketReplyModel> get() = replyData as LiveData<FreshDeskTicketReplyModel>

    val ratingResponse = MutableLiveData<Any?>()

    /**
     * The same LiveData object as ratingResponse: the rating that was just submitted.
     */
    val feedbackData: LiveData<Any?> = ratingResponse

    val satisfactionRating = MutableLiveData<Any?>()

    /** The same LiveData object as satisfactionRating, which only ever holds a rating (app/support/RatingObserveEffect). */
    @Suppress("UNCHECKED_CAST")
    val ticketRating: LiveData<FreshDeskTicketRatingModel?> get() = satisfactionRating as LiveData<FreshDeskTicketRatingModel?>

    val reopenResponse = MutableLiveData<Any?>()

    fun loadTickets() {
        viewModelScope.launch {
            val response = repository.settingsDataSource.getAllSupportTickets()
            val tickets = response.data?.data?.data
            if (response.type == ResponseType.SUCCESS && tickets != null) {
                ticketList.value = tickets
                this@SettingsViewModel.tickets.postValue(tickets)
            } else {
                statusMessage.postValue(response.message ?: "Could not load tickets")
            }
        }
    }

    fun fetchConversations(ticketId: String) {
        viewModelScope.launch {
            val replies = loadReplies(ticketId) ?: return@launch
            ticketConversations.postValue(replies)
        }
    }

    private suspend fun loadReplies(ticketId: String): List<FreshDeskTicketReplyModel>? {
        val response = repository.settingsDataSource.getSupportTicketReplies(ticketId)
        val replies = response.data?.data?.data
        if (response.type != ResponseType.SUCCESS || replies == null) {
            statusMessage.postValue(response.message ?: "Could not load replies")
            return null
        }
        return replies
    }

    /**
     * Only a rating the ticket already has is posted, so an unrated ticket keeps its rating form.
     */
    fun fetchSatisfactionRating(ticketId: String) {
        viewModelScope.launch {
            val response = repository.settingsDataSource.getSupportTicketRating(ticketId)
            val rating = response.data?.data?.data
            if (response.type == ResponseType.SUCCESS && rating != null && rating.id != 0L) {
                satisfactionRating.postValue(rating)
            }
        }
    }

    fun sendReply(ticketId: String, text: String) {
        viewModelScope.launch {
            PostTicketReplyContinuation(this@SettingsViewModel, ticketId, text)()
            val replies = loadReplies(ticketId) ?: return@launch
            replyResponse.postValue(replies)
        }
    }

    /**
     * Stars (0.5 to 5) are sent as the rating codes the feedback call knows: 1 star is -103,
     * 2 are -102, 3 are 100, 4 are 102 and 5 are 103; half stars count as the next star.
     */
    fun submitRating(ticketId: String, rating: Float) {
        val stars = ceil(rating).toInt().coerceIn(1, 5)
        val code = listOf(-103, -102, 100, 102, 103)[stars - 1]
        viewModelScope.launch {
            PostTicketFeedbackContinuation(this@SettingsViewModel, FreshdeskTicketsDataModel(id = ticketId.toLongOrNull()), code)()
        }
    }

    /**
     * Sets the ticket back to open (status 2).
     */
    fun reopenTicket(ticketId: String) {
        viewModelScope.launch {
            try {
                val response = repository.service.updateSupportTicket(
                    repository.settingsDataSource.authHeader, ticketId,
                    JsonObject().apply { addProperty("status", 2) }
                )
                if (response.isSuccessful && response.body() != null) {
                    reopenResponse.postValue(response.body())
                } else {
                    statusMessage.postValue("${response.code()} ${response.message()}")
                }
            } catch (e: Exception) {
                statusMessage.postValue(e.message ?: e.toString())
            }
        }
    }
}
