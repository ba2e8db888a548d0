/*
 * Shows one pet-assistant feature as a chat, with the feature picked by the title extra in
 * onCreate. ChatScreen puts the header above ChatBodyContent. ChatBody keeps the message list, the
 * typed text and the scroll state in composition, and hands them to the list effect, the title
 * observer and the lazy list builder. Send goes to ask, which stores the question, calls the data
 * source method chosen by the title, stores the answer and then sets the view model's reply.
 * refreshChat bumps a counter that ChatBody reads, so each bump recomposes it.
 */
package com.torvavik.screens.gptWrappers

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.chat.ChatBodyContent
import app.chat.ChatInputPlaceholder
import app.chat.ChatMessagesListBuilder
import app.chat.MessageListEffect
import app.chat.RegisterTitleObserver
import app.chat.ScrollToBottomAction
import app.chat.SetUserReplyLambda
import app.chat.UserProfileHeader
import app.di.BaseActivity
import app.home.ui.AppColorSchemes.LightColorScheme
import app.util3.AppContentData
import com.app.sploot.R
import com.torvavik.model.MessageGPTUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import networking.NetworkResponse.ResponseType
import kotlin.jvm.internal.Ref

/**
 * The pet assistant: one of its features ("Dog Talks", "Recipe Generator" or "Symptom Checker",
 * the "title" extra) as a chat. Each question and answer is kept in Room under the feature's title,
 * so the history comes back; the answers come from the backend's GPT endpoint.
 */
class GPTChatActivity : BaseActivity() {

    private val chatViewModel by viewModels<ChatGPTViewModel>()
    private val refreshCount = mutableStateOf(0)
    private var title = ""

    fun viewModel(): ChatGPTViewModel = chatViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra the title is "Dog Talks", which ask sends to the Dog Talk call through
        // its else branch.
        title = intent.getStringExtra("title") ?: "Dog Talks"
        setContent {
            MaterialTheme(colorScheme = LightColorScheme) {
                GPTChatComposable(this, title)()
            }
        }
    }

    @Composable
    fun ChatScreen(title: String?) {
        Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            // A null title shows an empty name, and iconOf then falls back to the dogtalk drawable
            // unless some feature card's title is null too.
            UserProfileHeader(iconOf(title), this@GPTChatActivity, title ?: "")
            ChatBodyContent(this@GPTChatActivity, title ?: "", 0)()
        }
    }

    @Composable
    fun ChatBody(title: String) {
        val messages = Ref.ObjectRef<androidx.compose.runtime.snapshots.SnapshotStateList<MessageGPTUser>>()
        // The list is remembered so it survives recomposition. The same holder goes to the list
        // effect, the scroll action and the list builder, so all three work on one list.
        messages.element = remember { mutableStateListOf() }
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        // The greeting is rebuilt on each composition. Its first field is 0 and its text is the
        // feature's description, or an empty string when the title has none. It is marked
        // incoming.
        val greeting = MessageGPTUser(0, AppContentData.featureDescriptions[title] ?: "", true, title)
        // Both effects are keyed on title, so they are disposed and started again when a different
        // title is composed.
        DisposableEffect(title, effect = MessageListEffect(this, messages, greeting, ScrollToBottomAction(scope, messages, listState)))
        DisposableEffect(title, effect = RegisterTitleObserver(this))
        val input = remember { mutableStateOf("") }
        // Read so that refreshChat redraws the list.
        refreshCount.value
        Column(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                state = listState,
                content = ChatMessagesListBuilder(messages, title, this@GPTChatActivity)
            )
            Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                BasicTextField(
                    value = input.value,
                    onValueChange = SetUserReplyLambda(input),
                    modifier = Modifier.weight(1f).padding(8.dp),
                    decorationBox = { inner -> ChatInputPlaceholder(input).invoke(inner) }
                )
                // input.value is read as ask's argument before it is cleared. The field is cleared
                // even when ask drops a blank question.
                Button(onClick = {
                    ask(title, input.value)
                    input.value = ""
                }) { Text("Send") }
            }
        }
    }

    @Composable
    fun MessageItem(message: MessageGPTUser) {
        // Incoming messages sit at the start on surfaceVariant, and the user's own sit at the end
        // on primaryContainer.
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
            contentAlignment = if (message.incoming) Alignment.CenterStart else Alignment.CenterEnd) {
            Text(
                text = message.data,
                modifier = Modifier
                    .background(if (message.incoming) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.primaryContainer,
                        RoundedCornerShape(12.dp))
                    .padding(10.dp),
                color = MaterialTheme.colorScheme.onSurface
            )
        }
    }

    fun refreshChat() {
        refreshCount.value++
    }

    /**
     * Keeps the question, asks the backend with this feature's prompt and keeps the answer. A
     * failed call is shown and keeps no answer.
     */
    private fun ask(title: String, question: String) {
        // Blank or whitespace-only text is neither stored nor sent.
        if (question.isBlank()) return
        val repository = chatViewModel.chatGPTRepository
        // The work is tied to the activity's lifecycle. A call still pending when the activity is
        // destroyed ends without its answer being stored, because the next withContext does not
        // run in a cancelled scope.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // The question is stored before the backend is asked, with the current time in
                // milliseconds as its first field, so it stays even if the call fails.
                repository.chatGPTDao.insertMessage(MessageGPTUser(System.currentTimeMillis(), question, false, title))
            }
            val source = repository.chatGPTDataSource
            // Any title other than the two exact strings, including the default, goes to the Dog
            // Talk call.
            val response = when (title) {
                "Recipe Generator" -> source.getRecipeCornerResponse(question)
                "Symptom Checker" -> source.getSymptomCheckerResponse(question)
                else -> source.getDogTalkResponse(question)
            }
            // A null at any of the three levels counts as no answer, so even a SUCCESS response
            // then takes the error branch.
            val answer = response.data?.data?.data
            if (response.type == ResponseType.SUCCESS && answer != null) {
                withContext(Dispatchers.IO) {
                    repository.chatGPTDao.insertMessage(MessageGPTUser(System.currentTimeMillis(), answer, true, title))
                }
                chatViewModel.reply.value = answer
            } else {
                showErrorForCode(response.status, null, response.message)
            }
        }
    }

    /**
     * Each card is a pair: its second element's first value is matched against the title, and its
     * first value is the drawable. A title that matches no card gives R.drawable.dogtalk.
     */
    private fun iconOf(title: String?): Int = AppContentData.featureCards.firstOrNull { it.second.first == title }?.first
        ?: R.drawable.dogtalk
}
