package com.torvavik.screens.gptWrappers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.ChatGPTRepository
import app.chat.UpdateSuggestionsLambda
import com.torvavik.model.MessageGPTUser
import app.util3.AnalyticsTracker

// Holds the GPT chat state and observes the repository's LiveData for as long as the view model exists.
class ChatGPTViewModel(val chatGPTRepository: ChatGPTRepository, val analytics: AnalyticsTracker) : ViewModel() {
    val messages = MutableLiveData<List<MessageGPTUser>>()
    val reply = MutableLiveData<String>()
    private val messagesSource = chatGPTRepository.chatGPTDao.getMessages()
    private val messagesObserver = UpdateSuggestionsLambda(this@ChatGPTViewModel)
    init {
        // Registered with observeForever, so it is not tied to any lifecycle owner and receives
        // every message list the DAO emits.
        messagesSource.observeForever(
            messagesObserver
        )
    }

    override fun onCleared() {
        messagesSource.removeObserver(messagesObserver)
        super.onCleared()
    }
}
