/*
 * Shows the current user's chats by listening to a Firestore query for chats whose "members" array
 * holds the user's id, ordered by lastMessageCreatedAt. onResume and swipe-to-refresh both call
 * loadRequestedChats, which rebuilds the adapter with the moderation list from preferences and
 * swaps in a new snapshot listener. Only one listener stays registered, and onDestroy removes it.
 * Tapping a chat opens MainChatActivity with the group's details as extras.
 */
package com.torvavik.screens.chat

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import app.binding.ChatListFragmentBinding
import com.bumptech.glide.RequestManager
import com.google.firebase.firestore.Filter
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.chat.viewmodels.ChatViewModel
import java.util.ArrayList
import com.google.gson.reflect.TypeToken
import app.chat.ui.BaseRequestedChatsActivity
import app.chat.ui.ChatListAdapter
import app.chat.ui.RequestedChatsListener
import app.util3.AppUtils
import app.util3.launchOnIo

class RequestedChatsActivity : BaseRequestedChatsActivity() {

    lateinit var binding: ChatListFragmentBinding
    lateinit var glide: RequestManager
    lateinit var chatAdapter: ChatListAdapter
    private var chatsListener: ListenerRegistration? = null
    /**
     * Parsed once, on first access, from the "USER" preference. It stays null when the entry is
     * missing, blank or fails to parse, and a parse failure is reported.
     */
    val currentUser: NewUserModel? by lazy {
        val json = sharedPref.prefs.getString("USER", null)
        var user: NewUserModel? = null
        if (!json.isNullOrBlank()) {
            try {
                user = Gson().fromJson(JsonParser.parseString(json), NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
            }
        }
        user
    }

    /**
     * Scoped to this activity's ViewModelStore, so the same ChatViewModel instance is kept across
     * configuration changes.
     */
    val chatViewModelLazy = ViewModelLazy(
        ChatViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )
    val chatItems = ArrayList<BaseChatModel>()

    companion object {
        /** No request code: the screen starts nothing for a result. */
        const val NO_REQUEST_CODE = -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatListFragmentBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        // Pull-to-refresh reruns the whole load, including replacing the listener.
        binding.swipeRefresh.setOnRefreshListener {
            loadRequestedChats()
        }


        // Tapping the title acts like the action button, which closes the screen.
        binding.titleText.setOnClickListener {
            binding.actionButton.performClick()
        }

        binding.actionButton.setOnClickListener {
            finish()
        }

    }


    override fun onResume() {
        super.onResume()
        // Cleared on every return to the screen, so stale rows are dropped before the fresh
        // listener starts.
        chatItems.clear()
        loadRequestedChats()
    }

    override fun onDestroy() {
        // Detaching here stops snapshots from arriving after the activity is gone.
        chatsListener?.remove()
        chatsListener = null
        super.onDestroy()
    }

    fun loadRequestedChats() {
        showLoader()
        // The swipe spinner stops at once rather than when data arrives.
        binding.swipeRefresh.isRefreshing = false
        val moderationJson = sharedPref.getString("moderation")

        // Moderation list stored as JSON; empty when missing or unparsable
        val moderatedUserDoc: List<String> = if (moderationJson != null) {
            try {
                // The TypeToken keeps the generic List<String> type, which Gson cannot get from a
                // plain class literal because of erasure.
                val listType = object : TypeToken<List<String>>() {}.type
                Gson().fromJson<List<String>>(moderationJson, listType)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                // Both this null and a null result from Gson fall through to the empty list below.
                null
            } ?: ArrayList()
        } else {
            ArrayList()
        }
        // A new adapter is built on each load. A tap logs the click with its notification count
        // and passes the other five values on as extras.
        chatAdapter = ChatListAdapter(
            glide = glide,
            userId = currentUser!!.id,
            db = db,
            onclick = { groupId, groupName, groupType, groupIcon, userId, notificationCount ->
                analytics.logEvent(
                    "Group_Clicked",
                    fromScreen = "chat tab",
                    groupName = groupName,
                    otherAttributes = notificationCount.toString()
                )
                startActivity(Intent(this, MainChatActivity::class.java).apply {
                    putExtra("groupId", groupId)
                    putExtra("groupName", groupName)
                    putExtra("groupType", groupType)
                    putExtra("groupIcon", groupIcon)
                    putExtra("userId", userId)
                })
            },
            list = moderatedUserDoc, fetchName = { userId, user ->
                launchOnIo { RequestedChatsCoroutine(this@RequestedChatsActivity, userId, user as (String?, String?) -> Unit).show() }
            }
        )

        // Removing the old registration first stops repeated resumes or refreshes from stacking
        // listeners on the same query.
        chatsListener?.remove()
        chatItems.clear()
        // Results are in ascending lastMessageCreatedAt order, and each snapshot is delivered to
        // RequestedChatsListener.
        chatsListener = db.collection("chats")
            .where(Filter.arrayContains("members", currentUser?.id!!))
            .orderBy("lastMessageCreatedAt")
            .addSnapshotListener(RequestedChatsListener(this))
    }


}
